// Stand-in for the game's launcher / integrated server: boots the mods and drives one server and its client.
package stubhost;

import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.ClientConnection;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class Host {
    private static boolean booted;
    private static MinecraftServer server;

    private Host() {
    }

    public static void boot() {
        if (booted) return;
        booted = true;
        FabricLoaderImpl.INSTANCE.start();
    }

    public static MinecraftServer startServer(String... extraWorldIds) {
        boot();
        if (server != null) {
            for (class_3222 p : List.copyOf(server.method_3760().method_14571())) leave(p);
        }
        server = new MinecraftServer(extraWorldIds);
        return server;
    }

    public static MinecraftServer server() { return server; }

    public static class_3222 join(String name) { return join(name, UUID.randomUUID()); }

    public static class_3222 join(String name, UUID uuid) {
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world, new GameProfile(uuid, name));
        boolean clientsPlayer = ClientConnection.serverPlayer == null && server.method_3760().method_14571().isEmpty();
        server.method_3760().method_14571().add(player);
        world.method_8649(player);
        if (clientsPlayer) {
            ClientConnection.serverPlayer = player;
            class_310.method_1551().connect(player);
        } else if (ClientConnection.serverPlayer != null) {
            class_310.method_1551().playerListChanged();
        }
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, ServerPlayNetworking.getSender(player), server);
        return player;
    }

    public static void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        player.method_5848();
        player.method_51469().removeEntity(player);
        server.method_3760().method_14571().remove(player);
        if (player == ClientConnection.serverPlayer) {
            class_310.method_1551().disconnect();
            ClientConnection.serverPlayer = null;
        } else if (ClientConnection.serverPlayer != null) {
            class_310.method_1551().playerListChanged();
        }
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Server and client tick in strict turns on the caller's thread; in the game the
            // integrated server ticks on its own thread, out of step with the client.
            server.tick();
            class_310.method_1551().clientTick();
        }
    }

    public static void saveAndReload() {
        for (class_3218 world : server.method_3738()) { world.method_17983().save(); world.method_17983().reload(); }
    }
}
