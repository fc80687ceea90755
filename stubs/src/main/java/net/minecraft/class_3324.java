// Stand-in for Minecraft 1.20.1 PlayerManager (class_3324): only what the mods call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /**
     * The server argument is ignored here, though the game keeps it.
     */
    public class_3324(MinecraftServer server) {
    }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }
}
