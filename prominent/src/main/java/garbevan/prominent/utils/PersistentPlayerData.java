package garbevan.prominent.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

/**
 * A compound per player, kept in a PersistentState of the overworld. Each player's entry holds
 * the current compound under DATA; an earlier layout kept its keys at the top of the entry.
 */
public final class PersistentPlayerData extends class_18 {
    private static final String STATE_KEY = "prominent_player_data";
    private static final String DATA = "data";
    private final Map<UUID, class_2487> entries = new HashMap<>();

    private PersistentPlayerData() {
    }

    private static PersistentPlayerData state(class_3222 player) {
        return player.method_5682().method_30002().method_17983()
                .method_17924(PersistentPlayerData::fromNbt, PersistentPlayerData::new, STATE_KEY);
    }

    private static class_2487 entry(class_3222 player) {
        return state(player).entries.computeIfAbsent(player.method_5667(), uuid -> new class_2487());
    }

    /**
     * A copy; write changes back with set.
     */
    public static class_2487 get(class_3222 player) {
        return entry(player).method_10562(DATA).method_10707();
    }

    public static void set(class_3222 player, class_2487 data) {
        entry(player).method_10566(DATA, data.method_10707());
        state(player).method_80();
    }

    /**
     * Moves each named key that an earlier layout left at the top of the player's entry into the
     * current compound.
     */
    public static void migrateLegacyKeys(class_3222 player, String... keys) {
        class_2487 entry = entry(player);
        class_2487 data = entry.method_10562(DATA);
        boolean moved = false;
        for (String key : keys) {
            if (entry.method_10545(key)) {
                data.method_10566(key, entry.method_10580(key));
                entry.method_10551(key);
                moved = true;
            }
        }
        if (moved) {
            entry.method_10566(DATA, data);
            state(player).method_80();
        }
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        entries.forEach((uuid, entry) -> nbt.method_10566(uuid.toString(), entry.method_10707()));
        return nbt;
    }

    private static PersistentPlayerData fromNbt(class_2487 nbt) {
        PersistentPlayerData state = new PersistentPlayerData();
        for (String key : nbt.method_10541()) {
            state.entries.put(UUID.fromString(key), nbt.method_10562(key).method_10707());
        }
        return state;
    }
}
