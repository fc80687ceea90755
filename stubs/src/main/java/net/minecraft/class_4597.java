// Stand-in for Minecraft 1.20.1 VertexConsumerProvider (class_4597): only what the mods call.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Immediate: records what is drawn through it into the frame (class_332) that owns it. */
    class class_4598 implements class_4597 {
        final class_332 frame;

        class_4598(class_332 frame) {
            this.frame = frame;
        }

        /** Each vertex is recorded as "vertex": texture, x, y, z (pose: its matrix); colour, uv and light are not kept. */
        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return new class_4588() {
                public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                    frame.record("vertex", matrix, layer.texture, x, y, z);
                    return this;
                }

                public class_4588 method_1336(int red, int green, int blue, int alpha) {
                    return this;
                }

                public class_4588 method_22913(float u, float v) {
                    return this;
                }

                public class_4588 method_22916(int light) {
                    return this;
                }

                public void method_1344() {
                }
            };
        }
    }
}
