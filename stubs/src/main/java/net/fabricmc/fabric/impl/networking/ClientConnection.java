// Stand-in for Fabric API's client-server connection: which server player is the one client's (null when none).
package net.fabricmc.fabric.impl.networking;

import net.minecraft.class_3222;

public final class ClientConnection {
    public static class_3222 serverPlayer;

    private ClientConnection() {
    }
}
