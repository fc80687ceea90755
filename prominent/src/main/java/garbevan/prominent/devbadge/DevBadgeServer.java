package garbevan.prominent.devbadge;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Tells every client which players are online (count, then UUIDs) on each join and disconnect;
 * the client shows a badge for those that are also on its roster.
 */
public final class DevBadgeServer {
    public static final class_2960 CHANNEL = new class_2960("prominent", "dev_badges");

    private DevBadgeServer() {
    }

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> sendOnline(server, null));
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> sendOnline(server, handler.field_14140));
    }

    /** The leaving player is still listed while DISCONNECT runs, so it is left out here. */
    private static void sendOnline(MinecraftServer server, class_3222 leaving) {
        List<class_3222> online = new ArrayList<>(server.method_3760().method_14571());
        online.remove(leaving);
        for (class_3222 player : online) {
            class_2540 buf = PacketByteBufs.create();
            buf.method_10804(online.size());
            online.forEach(other -> buf.method_10797(other.method_5667()));
            ServerPlayNetworking.send(player, CHANNEL, buf);
        }
    }
}
