// Stand-in for Minecraft 1.20.1 MinecraftClient (class_310): only what the mods call, plus the host's client side.
package net.minecraft;

import net.bettercombat.api.MinecraftClient_BetterCombat;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.networking.ClientConnection;

public class class_310 implements MinecraftClient_BetterCombat {
    private static class_310 field_1700;

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329();
    public final class_757 field_1773 = new class_757(this);
    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;
    public class_437 field_1755;
    private final class_3300 resourceManager = new class_3300();
    private final class_898 entityRenderDispatcher = new class_898(field_1772);
    private class_634 networkHandler;
    private class_1297 cameraEntity;
    private boolean weaponSwingInProgress;
    private class_332 currentFrame;

    private class_310() {
    }

    public static class_310 method_1551() {
        if (field_1700 == null) {
            field_1700 = new class_310();
        }
        return field_1700;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1297 method_1560() {
        return cameraEntity;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, class_332.SCALED_WIDTH, class_332.SCALED_HEIGHT);
        }
    }

    public void execute(Runnable task) {
        task.run();
    }

    @Override
    public boolean isWeaponSwingInProgress() {
        return weaponSwingInProgress;
    }

    /** Host-only: Better Combat's client state (a weapon swing running or not). */
    public void setWeaponSwingInProgress(boolean inProgress) {
        this.weaponSwingInProgress = inProgress;
    }

    /** Host-only: the client joins as the given server player (world, player, interaction manager, player list). */
    public void connect(class_3222 serverPlayer) {
        networkHandler = new class_634(this);
        field_1761 = new class_636();
        field_1687 = new class_638(serverPlayer.method_51469());
        field_1724 = new class_746(this, field_1687, networkHandler, serverPlayer.method_7334());
        field_1724.field_3913 = new class_743(field_1690);
        cameraEntity = field_1724;
        syncPlayer();
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(networkHandler, ClientPlayNetworking.getSender(), this);
    }

    /** Host-only: leaves the server; DISCONNECT fires, then player, world and screen are cleared. */
    public void disconnect() {
        if (networkHandler == null) {
            return;
        }
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        method_1507(null);
        networkHandler = null;
        field_1761 = null;
        field_1687 = null;
        field_1724 = null;
        cameraEntity = null;
    }

    /** Host-only: the client follows its server player (world, position, game mode, health, inventory...) and the player list. */
    public void syncPlayer() {
        class_3222 serverPlayer = ClientConnection.serverPlayer;
        if (serverPlayer == null || field_1724 == null) {
            return;
        }
        if (field_1687.serverWorld() != serverPlayer.method_51469()) {
            field_1687 = new class_638(serverPlayer.method_51469());
            field_1724.setWorld(field_1687);
        }
        field_1724.syncFrom(serverPlayer);
        field_1761.field_3719 = serverPlayer.field_13974.method_14257();
        networkHandler.syncPlayerList(serverPlayer.field_13995);
        field_1687.syncPlayers(field_1724);
    }

    /** Host-only: someone joined or left the server. */
    public void playerListChanged() {
        syncPlayer();
    }

    /** Host-only: one client tick: follow the server player, read the movement keys, END_CLIENT_TICK. */
    public void clientTick() {
        syncPlayer();
        if (field_1724 != null) {
            field_1724.field_3913.method_3129(field_1724.method_5715(), 0.3f);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Host-only: renders one frame (world labels, HUD, current screen) into a fresh recording. */
    public class_332 renderFrame(float tickDelta) {
        currentFrame = new class_332();
        field_1773.method_3192(tickDelta, System.nanoTime(), true);
        return currentFrame;
    }

    class_332 currentFrame() {
        return currentFrame;
    }
}
