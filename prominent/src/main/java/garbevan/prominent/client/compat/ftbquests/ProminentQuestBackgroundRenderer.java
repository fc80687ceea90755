/*
 * Draws a configurable, tiled and semi-transparent background image behind the FTB Quests chapter
 * view, and optionally behind its sidebars. Each draw reads the compat config, picks a texture for
 * the chapter (per-category override, then configured default, then built-in default), and looks
 * up the texture's pixel size in a small LRU cache. It then tiles the scaled image from an offset
 * origin across the target rectangle. Blend and shader colour are changed only for the duration of
 * one draw and restored afterwards.
 */
package garbevan.prominent.client.compat.ftbquests;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftbquests.quest.Chapter;

import garbevan.prominent.config.FtbQuestsCompatConfig;
import garbevan.prominent.mixin.client.compat.ftbquests.QuestObjectBaseAccessor;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1011;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_332;

public class ProminentQuestBackgroundRenderer {
    /**
     * Width assumed for each sidebar when the main background is inset to leave room for them.
     */
    private static final int SIDEBAR_WIDTH = 20;
    private static final class_2960 DEFAULT_BACKGROUND = new class_2960("prominent",
            "textures/ftbquests/backgrounds/default.png");
    /**
     * Upper bound on cached texture sizes; when a put makes the map hold 65 entries, the least
     * recently accessed one is dropped.
     */
    private static final int MAX_TEXTURE_SIZE_CACHE_ENTRIES = 64;
    // Access-ordered map, so the least recently used texture size is evicted first
    private static final Map<class_2960, int[]> TEXTURE_SIZE_CACHE = new LinkedHashMap<>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<class_2960, int[]> eldest) {
            return this.size() > MAX_TEXTURE_SIZE_CACHE_ENTRIES;
        }
    };

    /**
     * When sidebars carry the texture themselves, the main area is narrowed by a sidebar width on
     * each side. For example, x=0 and width=300 draws from x=20 with width 260. Widths of 40 or
     * less draw the full rectangle instead.
     */
    public static void drawCustomBackground(Chapter selectedChapter, class_332 context, int x, int y, int width, int height) {
        if (shouldAffectSidebars() && width > SIDEBAR_WIDTH * 2) {
            drawBackground(selectedChapter, context, x + SIDEBAR_WIDTH, y, width - (SIDEBAR_WIDTH * 2), height);
            return;
        }

        drawBackground(selectedChapter, context, x, y, width, height);
    }

    /**
     * With sidebars enabled, the sidebar gets the same chapter texture as the main area; otherwise
     * the theme colour passed in is painted as a plain fill.
     */
    public static void drawLeftSidebarBackground(Chapter selectedChapter, Color4I color, class_332 context, int x,
            int y, int width, int height) {
        if (shouldAffectSidebars()) {
            drawBackground(selectedChapter, context, x, y, width, height);
            return;
        }

        color.draw(context, x, y, width, height);
    }

    /**
     * The right sidebar is painted exactly like the left one.
     */
    public static void drawRightSidebarBackground(Chapter selectedChapter, Color4I color, class_332 context, int x,
            int y, int width, int height) {
        drawLeftSidebarBackground(selectedChapter, color, context, x, y, width, height);
    }

    /**
     * Nothing is drawn for an empty rectangle or for an opacity at or below zero after clamping to
     * 0..1.
     */
    private static void drawBackground(Chapter chapter, class_332 context, int x, int y, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }

        FtbQuestsCompatConfig config = FtbQuestsCompatConfig.get();
        float opacity = clamp(config.background_opacity, 0.0f, 1.0f);
        if (opacity <= 0.0f) {
            return;
        }

        class_2960 texture = resolveBackground(chapter, config);
        int[] size = getTextureSize(texture);
        // Tile size is the texture size times the scale, with the scale floored at 0.01 and the
        // result at 1 pixel. For example, a 64x32 texture at scale 2 gives 128x64 tiles.
        int tileWidth = Math.max(1, Math.round(size[0] * Math.max(config.background_scale, 0.01f)));
        int tileHeight = Math.max(1, Math.round(size[1] * Math.max(config.background_scale, 0.01f)));
        // positiveModulo keeps the origin at or left of x. For example, offset_x=-10 with a 128
        // tile gives 118, so tiling starts at x-118, and any offset shifts the pattern without
        // leaving a gap.
        double startX = x - positiveModulo(config.background_offset_x, tileWidth);
        double startY = y - positiveModulo(config.background_offset_y, tileHeight);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, opacity);
        // Because tiles start before x and y and the loops run until past the right and bottom
        // edges, tiles overhang the rectangle. The region given to method_44379 is the exact
        // target rectangle.
        context.method_44379(x, y, x + width, y + height);

        for (double drawX = startX; drawX < x + width; drawX += tileWidth) {
            for (double drawY = startY; drawY < y + height; drawY += tileHeight) {
                context.method_25290(texture, (int) Math.floor(drawX), (int) Math.floor(drawY), 0.0f, 0.0f,
                        tileWidth, tileHeight, tileWidth, tileHeight);
            }
        }

        // Shader colour is reset to opaque white and blending is turned off, so the opacity used
        // here does not tint whatever is rendered next.
        context.method_44380();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
    }

    private static boolean shouldAffectSidebars() {
        return FtbQuestsCompatConfig.get().affect_sidebars;
    }

    /**
     * The fallback is the configured default image if it resolves to an existing resource, else
     * the built-in default. A category entry matches either the chapter's filename or its numeric
     * id written in decimal, and the first match in list order wins.
     */
    private static class_2960 resolveBackground(Chapter chapter, FtbQuestsCompatConfig config) {
        class_2960 fallback = resolveTexture(config.default_background, DEFAULT_BACKGROUND);
        if (chapter == null) {
            return fallback;
        }

        String categoryId = chapter.getFilename();
        String numericCategoryId = Long.toString(((QuestObjectBaseAccessor) chapter).prominent$getId());
        for (FtbQuestsCompatConfig.CategoryBackground background : config.category_backgrounds) {
            if (background == null || background.category_id == null || background.category_id.isBlank()) {
                continue;
            }

            String configuredId = background.category_id.trim();
            if (configuredId.equals(categoryId) || configuredId.equals(numericCategoryId)) {
                // An override whose image is missing or invalid falls back to the default, not to
                // a later matching entry.
                return resolveTexture(background.image, fallback);
            }
        }

        return fallback;
    }

    /**
     * Any exception while building the identifier from the text, or a texture that is absent from
     * the resource lookup, yields the fallback.
     */
    private static class_2960 resolveTexture(String rawTexture, class_2960 fallback) {
        if (rawTexture == null || rawTexture.isBlank()) {
            return fallback;
        }

        try {
            class_2960 texture = new class_2960(rawTexture.trim());
            return hasTexture(texture) ? texture : fallback;
        } catch (Exception ignored) {
            return fallback;
        }
    }

    private static boolean hasTexture(class_2960 texture) {
        class_310 client = class_310.method_1551();
        return client != null && client.method_1478().method_14486(texture).isPresent();
    }

    /**
     * Failed loads are cached too, so a texture that once reported the 256x256 fallback keeps it
     * until it is evicted. The cached array itself is returned, and callers only read it.
     */
    private static int[] getTextureSize(class_2960 texture) {
        int[] cached = TEXTURE_SIZE_CACHE.get(texture);
        if (cached != null) {
            return cached;
        }

        int[] loaded = loadTextureSize(texture);
        TEXTURE_SIZE_CACHE.put(texture, loaded);
        return loaded;
    }

    /**
     * Reports 256x256 when there is no client, the resource is absent, or reading the image throws
     * an IOException. Otherwise it reports the decoded image's width and height, and both the
     * stream and the image are closed by the try block.
     */
    private static int[] loadTextureSize(class_2960 texture) {
        class_310 client = class_310.method_1551();
        if (client == null) {
            return new int[] { 256, 256 };
        }

        Optional<class_3298> optionalResource = client.method_1478().method_14486(texture);
        if (optionalResource.isEmpty()) {
            return new int[] { 256, 256 };
        }

        try (InputStream stream = optionalResource.get().method_14482();
                class_1011 image = class_1011.method_4309(stream)) {
            return new int[] { image.method_4307(), image.method_4323() };
        } catch (IOException ignored) {
            return new int[] { 256, 256 };
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative result is shifted up by one modulus
     * to land in [0, modulus).
     */
    private static double positiveModulo(float value, int modulus) {
        double mod = value % modulus;
        return mod < 0 ? mod + modulus : mod;
    }
}
