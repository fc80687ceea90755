package garbevan.prominent.utils;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

/**
 * A compound per player, kept in a PersistentState of the overworld.
 */
public final class PersistentPlayerData {
    private PersistentPlayerData() {
    }

    /**
     * A copy; write changes back with set.
     */
    public static class_2487 get(class_3222 player) {
        return new class_2487();
    }

    public static void set(class_3222 player, class_2487 data) {
    }

    /**
     * Moves each named key that an earlier layout left at the top of the player's entry into the
     * current compound.
     */
    public static void migrateLegacyKeys(class_3222 player, String... keys) {
    }
}
