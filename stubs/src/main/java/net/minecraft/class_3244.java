// Stand-in for Minecraft 1.20.1 ServerPlayNetworkHandler (class_3244): only what the mods call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public class_3222 field_14140;
    private final List<class_2596<?>> packets = new ArrayList<>();

    public class_3244(MinecraftServer server, class_3222 player) {
        this.field_14140 = player;
    }

    public void method_14364(class_2596<?> packet) { packets.add(packet); }
    /** Host-only: every packet sent to this player, oldest first. */
    public List<class_2596<?>> sentPackets() { return packets; }
}
