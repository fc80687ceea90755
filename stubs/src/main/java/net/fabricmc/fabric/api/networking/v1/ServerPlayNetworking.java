// Stand-in for Fabric API's ServerPlayNetworking: global receivers; sends go to the one client in-process.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.networking.ClientConnection;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    private ServerPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channelName, handler) == null;
    }

    /** Delivered only when {@code player} is the client's player; other players have no client here. */
    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        if (player != null && player == ClientConnection.serverPlayer) {
            ClientPlayNetworking.deliver(channelName, PacketByteBufs.copy(buf));
        }
    }

    public static PacketSender getSender(class_3222 player) {
        return (channelName, buf) -> send(player, channelName, buf);
    }

    /** Host side: a packet the client sent arrives at the server for the client's player. */
    public static void deliver(class_2960 channelName, class_2540 buf) {
        class_3222 player = ClientConnection.serverPlayer;
        PlayChannelHandler handler = RECEIVERS.get(channelName);
        if (player != null && handler != null) {
            handler.receive(player.field_13995, player, player.field_13987, buf, getSender(player));
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
