// Stand-in for Minecraft 1.20.1 PlayerEntityRenderer (class_1007): only what the mods call.
package net.minecraft;

import java.util.function.Function;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    /** Host-only: the "below name" line (a scoreboard score in the game); null or a null answer: none. */
    public static Function<class_742, class_2561> belowName;

    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(slim), 0.5f);
    }

    @Override
    protected void method_3926(class_742 player, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4213(player, text, matrices, vertexConsumers, light);
    }

    protected void method_4213(class_742 player, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        double distance = this.field_4676.method_23168(player);
        matrices.method_22903();
        class_2561 below = distance < 100.0 && belowName != null ? belowName.apply(player) : null;
        if (below != null) {
            super.method_3926(player, below, matrices, vertexConsumers, light);
            matrices.method_46416(0.0f, 9.0f * 1.15f * 0.025f, 0.0f);
        }
        super.method_3926(player, text, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}
