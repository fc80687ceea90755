// Stand-in for Minecraft 1.20.1 DrawContext (class_332): only what the mods call; records every draw call.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;

public class class_332 {
    public static final int SCALED_WIDTH = 427;
    public static final int SCALED_HEIGHT = 240;

    /** One recorded draw: op name, its arguments, shader colour and scissor (x1,y1,x2,y2 or null) at the time, pose. */
    public record Call(String op, List<Object> args, float[] shaderColor, int[] scissor, Matrix4f pose) {
    }

    private final List<Call> calls = new ArrayList<>();
    private final Deque<int[]> scissors = new ArrayDeque<>();
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers = new class_4597.class_4598(this);

    /** Host-only: the calls recorded so far, in order. */
    public List<Call> calls() {
        return calls;
    }

    void record(String op, Matrix4f pose, Object... args) {
        int[] scissor = scissors.peek();
        calls.add(new Call(op, Arrays.asList(args), RenderSystem.getShaderColor().clone(),
                scissor == null ? null : scissor.clone(), new Matrix4f(pose)));
    }

    private void record(String op, Object... args) {
        record(op, matrices.method_23760().method_23761(), args);
    }

    public class_4597.class_4598 method_51450() {
        return vertexConsumers;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("drawTexture", texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, x2, y2, color);
    }

    /** Host-only: a line of the given thickness and colour (FTB Quests' dependency lines). */
    public void drawLine(int x1, int y1, int x2, int y2, float thickness, int color) {
        record("drawLine", x1, y1, x2, y2, thickness, color);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        int[] top = scissors.peek();
        scissors.push(top == null ? new int[] {x1, y1, x2, y2}
                : new int[] {Math.max(x1, top[0]), Math.max(y1, top[1]), Math.min(x2, top[2]), Math.min(y2, top[3])});
    }

    public void method_44380() {
        scissors.pop();
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        record("drawText", text, x, y, color, shadow);
        return x + textRenderer.method_27525(text) + (shadow ? 1 : 0);
    }
}
