// Stand-in for Minecraft 1.20.1 VertexConsumer (class_4588): only what the mods call.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

    class_4588 method_1336(int red, int green, int blue, int alpha);

    class_4588 method_22913(float u, float v);

    class_4588 method_22916(int light);

    void method_1344();
}
