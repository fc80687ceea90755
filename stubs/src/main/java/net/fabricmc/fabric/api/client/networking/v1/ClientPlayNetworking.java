// Stand-in for Fabric API's ClientPlayNetworking: global receivers; sends go to the integrated server in-process.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.ClientConnection;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    private ClientPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channelName, handler) == null;
    }

    public static void send(class_2960 channelName, class_2540 buf) {
        if (ClientConnection.serverPlayer == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        ServerPlayNetworking.deliver(channelName, PacketByteBufs.copy(buf));
    }

    public static PacketSender getSender() {
        return ClientPlayNetworking::send;
    }

    /** Host side: a packet the server sent arrives at the client. */
    public static void deliver(class_2960 channelName, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channelName);
        if (handler != null) {
            class_310 client = class_310.method_1551();
            // The handler runs at once on the thread that calls deliver, while Fabric runs it on
            // the Netty event loop.
            handler.receive(client, client.method_1562(), buf, getSender());
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
