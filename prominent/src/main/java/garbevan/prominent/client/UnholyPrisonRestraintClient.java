/*
 * Client flag driven by the server's restraint packet: each packet carries one boolean that
 * replaces the flag, and isActive() reads it.
 */
package garbevan.prominent.client;

import garbevan.prominent.network.ProminentNetworking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Whether the server's last restraint packet restrains the local player; false after disconnect.
 */
public final class UnholyPrisonRestraintClient {
    private static boolean active;

    private UnholyPrisonRestraintClient() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(ProminentNetworking.UNHOLY_PRISON_RESTRAINT, (client, handler, buf, sender) -> {
            boolean restrained = buf.readBoolean();
            // Applied on the client thread rather than the networking thread, so readers on the
            // client thread see the values in the order the packets arrived.
            client.execute(() -> active = restrained);
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> active = false);
    }

    public static boolean isActive() {
        return active;
    }
}
