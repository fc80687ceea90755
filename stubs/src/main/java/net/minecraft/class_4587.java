// Stand-in for Minecraft 1.20.1 MatrixStack (class_4587): only what the mods call.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();
    private final List<Quaternionf> rotations = new ArrayList<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    public void method_46416(float x, float y, float z) {
        stack.peek().field_21327.translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) {
        stack.peek().field_21327.scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        rotations.add(new Quaternionf(rotation));
        stack.peek().field_21327.rotate(rotation);
    }

    public void method_22903() {
        stack.push(new class_4665(new Matrix4f(stack.peek().field_21327)));
    }

    public void method_22909() {
        stack.pop();
    }

    public class_4665 method_23760() {
        return stack.peek();
    }

    /** Host-only: every rotation multiplied in, in order. */
    public List<Quaternionf> rotations() {
        return rotations;
    }

    /**
     * The game's entry also keeps a normal matrix that scale and rotate update; this one holds
     * only the position matrix.
     */
    public static final class class_4665 {
        final Matrix4f field_21327;

        class_4665(Matrix4f position) {
            this.field_21327 = position;
        }

        public Matrix4f method_23761() {
            return field_21327;
        }
    }
}
