// Stand-in for Minecraft 1.20.1 VertexConsumerProvider (class_4597): only what the mods call.
package net.minecraft;

public interface class_4597 {
    /** Immediate: records what is drawn through it into the frame (class_332) that owns it. */
    class class_4598 implements class_4597 {
        final class_332 frame;

        class_4598(class_332 frame) {
            this.frame = frame;
        }
    }
}
