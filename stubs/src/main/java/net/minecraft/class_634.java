// Stand-in for Minecraft 1.20.1 ClientPlayNetworkHandler (class_634): only what the mods call; the player list mirrors the server's.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_634 {
    private final class_310 client;
    private final Map<UUID, class_640> entries = new LinkedHashMap<>();

    public class_634(class_310 client) {
        this.client = client;
    }

    public class_640 method_2871(UUID uuid) {
        return entries.get(uuid);
    }

    /** Host-only: rebuilds the list from the server's players, keeping entries of players still online. */
    void syncPlayerList(MinecraftServer server) {
        Map<UUID, class_640> old = new LinkedHashMap<>(entries);
        entries.clear();
        for (class_3222 player : server.method_3760().method_14571()) {
            class_640 entry = old.get(player.method_5667());
            if (entry == null) {
                entry = new class_640(player.method_7334());
            }
            entry.method_2963(player.field_13974.method_14257());
            entries.put(player.method_5667(), entry);
        }
    }

    /** Host-only: a chat or action-bar message from the server reaches this client. */
    public void onGameMessage(class_2561 message, boolean overlay) {
        if (overlay) {
            client.field_1705.method_1758(message, false);
        } else {
            client.field_1705.method_1743().method_1812(message);
        }
    }
}
