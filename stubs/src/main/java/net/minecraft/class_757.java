// Stand-in for Minecraft 1.20.1 GameRenderer (class_757): only what the mods call; the frame is recorded, not drawn.
package net.minecraft;

public class class_757 {
    private final class_310 field_4015;
    private class_4587 lastView;

    public class_757(class_310 client) {
        this.field_4015 = client;
    }

    /** Host-only: the camera tilt of the last rendered frame (rotations() lists it), or null. */
    public class_4587 lastView() {
        return lastView;
    }

    public void method_3192(float tickDelta, long startTime, boolean tick) {
        class_332 context = field_4015.currentFrame();
        class_1297 camera = field_4015.method_1560();
        if (field_4015.field_1687 != null && camera != null) {
            renderWorld(tickDelta, context);
            field_4015.field_1705.method_1753(context, tickDelta);
        }
        if (field_4015.field_1755 != null) {
            field_4015.field_1755.method_25394(context, 0, 0, tickDelta);
        }
    }

    private void renderWorld(float tickDelta, class_332 context) {
        class_4587 view = new class_4587();
        // Only the hurt tilt is applied here; the game also adds a death roll and, when that
        // option is on, view bobbing.
        method_3198(view, tickDelta);
        lastView = view;
        class_4587 matrices = new class_4587();
        matrices.method_23760().method_23761().set(view.method_23760().method_23761());
        class_1297 camera = field_4015.method_1560();
        class_898 dispatcher = field_4015.method_1561();
        dispatcher.setCamera(camera);
        // Only players are drawn, all at one fixed light; the game draws the world and every
        // entity at its own light.
        for (class_742 player : field_4015.field_1687.method_18456()) {
            if (player != camera) {
                dispatcher.method_3954(player, player.method_23317() - camera.method_23317(),
                        player.method_23318() - camera.method_23320(), player.method_23321() - camera.method_23321(),
                        player.method_36454(), tickDelta, matrices, context.method_51450(), 0xF000F0);
            }
        }
    }

    private void method_3198(class_4587 matrices, float tickDelta) {
        if (!(field_4015.method_1560() instanceof class_1309 living)) {
            return;
        }
        float hurt = living.field_6235 - tickDelta;
        if (hurt < 0.0f) {
            return;
        }
        hurt /= living.field_6254;
        hurt = class_3532.method_15374(hurt * hurt * hurt * hurt * (float) Math.PI);
        float yaw = living.method_48157();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-yaw));
        float roll = (float) (-hurt * 14.0 * field_4015.field_1690.method_48974().method_41753());
        matrices.method_22907(class_7833.field_40718.rotationDegrees(roll));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw));
    }
}
