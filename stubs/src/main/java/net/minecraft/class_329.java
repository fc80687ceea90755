// Stand-in for Minecraft 1.20.1 InGameHud (class_329): only what the mods call.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private final class_338 chatHud = new class_338();
    private final class_355 playerListHud = new class_355();
    private class_2561 overlayMessage;

    public class_338 method_1743() {
        return chatHud;
    }

    public class_355 method_1750() {
        return playerListHud;
    }

    public void method_1758(class_2561 message, boolean tinted) {
        this.overlayMessage = message;
    }

    /** Host-only: the last action-bar message, or null. */
    public class_2561 overlayMessage() {
        return overlayMessage;
    }

    public void method_1753(class_332 context, float tickDelta) {
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
    }
}
