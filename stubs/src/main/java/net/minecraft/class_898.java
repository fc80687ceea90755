// Stand-in for Minecraft 1.20.1 EntityRenderDispatcher (class_898): only what the mods call; only players have a renderer.
package net.minecraft;

import org.joml.Quaternionf;

public class class_898 {
    private final class_1007 playerRenderer;
    private final Quaternionf rotation = new Quaternionf();
    private class_1297 camera;

    public class_898(class_327 textRenderer) {
        this.playerRenderer = new class_1007(new class_5617.class_5618(this, textRenderer), false);
    }

    /** Host-only: the camera follows this entity (eye position, yaw and pitch). */
    public void setCamera(class_1297 entity) {
        this.camera = entity;
        rotation.rotationYXZ((float) Math.toRadians(-entity.method_36454()), (float) Math.toRadians(entity.method_36455()), 0.0f);
    }

    public Quaternionf method_24197() {
        return rotation;
    }

    public double method_23168(class_1297 entity) {
        double dx = entity.method_23317() - camera.method_23317();
        double dy = entity.method_23318() - camera.method_23320();
        double dz = entity.method_23321() - camera.method_23321();
        return dx * dx + dy * dy + dz * dz;
    }

    @SuppressWarnings("unchecked")
    public <E extends class_1297> class_897<? super E> method_3953(E entity) {
        return entity instanceof class_742 ? (class_897<? super E>) playerRenderer : null;
    }

    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
            class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_897<? super E> renderer = method_3953(entity);
        if (renderer == null) {
            return;
        }
        // Only the translate and the renderer run here; the game also applies the renderer's
        // position offset and draws the shadow and fire.
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}
