// Stand-in for Minecraft 1.20.1 TextRenderer (class_327): only what the mods call; 6 px per character.
package net.minecraft;

import org.joml.Matrix4f;

public class class_327 {
    public int method_1727(String text) {
        return text == null ? 0 : 6 * text.length();
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }

    /**
     * Draws nothing, unlike the game: it only records the call, and only when the provider is this
     * host's immediate one.
     */
    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        if (vertexConsumers instanceof class_4597.class_4598 immediate) {
            immediate.frame.record("worldText", matrix, text, x, y, color, shadow, layerType, backgroundColor, light);
        }
        return (int) x + method_27525(text) + (shadow ? 1 : 0);
    }

    public enum class_6415 {
        field_33993,
        field_33994,
        field_33995
    }
}
