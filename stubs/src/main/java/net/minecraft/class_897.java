// Stand-in for Minecraft 1.20.1 EntityRenderer (class_897): only what the mods call; labels are recorded, not drawn.
package net.minecraft;

import org.joml.Matrix4f;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;
    private final class_327 textRenderer;

    protected class_897(class_5617.class_5618 context) {
        this.field_4676 = context.dispatcher();
        this.textRenderer = context.textRenderer();
    }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (method_3921(entity)) {
            method_3926(entity, entity.method_5476(), matrices, vertexConsumers, light);
        }
    }

    /**
     * Always false here; the game checks the entity's name visibility and custom name.
     */
    protected boolean method_3921(T entity) {
        return false;
    }

    public class_327 method_3932() {
        return textRenderer;
    }

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (field_4676.method_23168(entity) > 4096.0) {
            return;
        }
        matrices.method_22903();
        matrices.method_46416(0.0f, entity.method_17682() + 0.5f, 0.0f);
        matrices.method_22907(field_4676.method_24197());
        matrices.method_22905(-0.025f, -0.025f, 0.025f);
        Matrix4f matrix = matrices.method_23760().method_23761();
        float x = -textRenderer.method_27525(text) / 2.0f;
        // One pass here; the game adds a second unless the entity sneaks.
        textRenderer.method_30882(text, x, 0.0f, -1, false, matrix, vertexConsumers, class_327.class_6415.field_33993, 0x40000000, light);
        matrices.method_22909();
    }
}
