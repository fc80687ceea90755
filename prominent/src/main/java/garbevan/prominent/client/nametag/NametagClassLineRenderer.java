/*
 * Draws a small row above a player's model. The row holds a texture picked from the first spell
 * book in the player's inventory (or a fallback), followed by the player's level number when the
 * config allows it. It also tints the names of the local player's teammates. The row is built
 * inside a pushed matrix that is popped at the end, so the caller's transform is left as it was.
 */
package garbevan.prominent.client.nametag;

import garbevan.prominent.config.NametagSpellbookIconConfig;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_898;
import net.spell_engine.api.item.trinket.SpellBookItem;

import org.joml.Matrix4f;

/**
 * The line under a player's name tag: spell book icon and experience level.
 */
public final class NametagClassLineRenderer {
    /**
     * The icon is 8 by 8 units before scaling, and GAP separates it from the level text.
     */
    private static final float ICON_SIZE = 8.0f;
    private static final float GAP = 2.0f;

    private NametagClassLineRenderer() {
    }

    public static boolean enabled() {
        return NametagSpellbookIconConfig.get().enabled;
    }

    /**
     * Teammates of the local player show in green; others as given.
     */
    public static class_2561 styleName(class_742 player, class_2561 name) {
        class_746 local = class_310.method_1551().field_1724;
        return local != null && local.method_5722(player) ? name.method_27661().method_27692(class_124.field_1060) : name;
    }

    /**
     * Drawn where the name stood before the mixin raised it, facing the camera like the name.
     */
    public static void render(class_898 dispatcher, class_327 textRenderer, class_742 player, class_2561 name,
            class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Nothing is drawn when the feature is disabled or when the dispatcher's distance value
        // for the player exceeds 4096.
        if (!enabled() || dispatcher.method_23168(player) > 4096.0) {
            return;
        }

        class_2960 icon = null;
        class_1661 inventory = player.method_31548();
        // Slots are scanned in inventory order, and the first spell book found decides the icon
        // even if its custom texture comes back null.
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1792 item = inventory.method_5438(i).method_7909();
            if (item instanceof SpellBookItem) {
                icon = NametagSpellbookIconConfig.customTexture(class_7923.field_41178.method_10221(item));
                break;
            }
        }
        // A book with no custom texture also falls back here; if the fallback is null too, the
        // icon quad is skipped below and only the level is drawn.
        if (icon == null) {
            icon = NametagSpellbookIconConfig.noSpellbookTexture();
        }
        class_2561 level = NametagSpellbookIconConfig.get().show_level_plate
                ? class_2561.method_43470(Integer.toString(player.field_7520)) : null;

        matrices.method_22903();
        // Raised to the player's height plus half a block and turned to face the camera. It is
        // then scaled down with x and y negated, so y grows downward in the row's coordinates.
        matrices.method_46416(0.0f, player.method_17682() + 0.5f, 0.0f);
        matrices.method_22907(dispatcher.method_24197());
        matrices.method_22905(-0.025f, -0.025f, 0.025f);
        Matrix4f matrix = matrices.method_23760().method_23761();
        // Centres the whole row on zero. With level text 11 units wide the row is 8 + 2 + 11 = 21
        // wide and x starts at -10.5; with no level it starts at -4.
        float x = -(ICON_SIZE + (level != null ? GAP + textRenderer.method_27525(level) : 0.0f)) / 2.0f;
        if (icon != null) {
            class_4588 quad = vertexConsumers.getBuffer(class_1921.method_23028(icon));
            // The corners go top-left, bottom-left, bottom-right, top-right, with texture
            // coordinates to match.
            vertex(quad, matrix, x, 0.0f, 0.0f, 0.0f, light);
            vertex(quad, matrix, x, ICON_SIZE, 0.0f, 1.0f, light);
            vertex(quad, matrix, x + ICON_SIZE, ICON_SIZE, 1.0f, 1.0f, light);
            vertex(quad, matrix, x + ICON_SIZE, 0.0f, 1.0f, 0.0f, light);
        }
        if (level != null) {
            // The text starts just past the icon and the gap, drawn in the same matrix and light
            // as the icon.
            textRenderer.method_30882(level, x + ICON_SIZE + GAP, 0.0f, -1, false, matrix, vertexConsumers,
                    class_327.class_6415.field_33993, 0x40000000, light);
        }
        matrices.method_22909();
    }

    private static void vertex(class_4588 quad, Matrix4f matrix, float x, float y, float u, float v, int light) {
        // One vertex: the position through the row matrix, opaque white colour, texture coordinate
        // and light, then the vertex is ended.
        quad.method_22918(matrix, x, y, 0.0f).method_1336(255, 255, 255, 255).method_22913(u, v).method_22916(light).method_1344();
    }
}
