/*
 * Draws quest nodes with textures bundled under prominent/textures/ftbquests/shapes for a fixed
 * set of shape ids, falling back to a generic texture when a shape's PNG is absent. Each draw call
 * resolves a texture key from the shape id and the team's completion state, then reuses a cached
 * ImageIcon for that key. The overlay methods draw that same icon again with a tint, so they are
 * meant to be drawn after drawBase over the same rectangle.
 */
package garbevan.prominent.client.compat.ftbquests;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.icon.ImageIcon;
import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestShape;
import dev.ftb.mods.ftbquests.quest.TeamData;

import garbevan.prominent.mixin.client.compat.ftbquests.ClientQuestFileAccessor;
import garbevan.prominent.mixin.client.compat.ftbquests.QuestScreenAccessor;
import garbevan.prominent.mixin.client.compat.ftbquests.QuestShapeAccessor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class ProminentQuestShapeRenderer {
    /**
     * Shape ids that this renderer takes over; any other id, including null, makes
     * doesNotHaveCustomShape return true.
     */
    private static final Set<String> CUSTOM_SHAPES = Set.of(
            "circle",
            "diamond",
            "gear",
            "heart",
            "hexagon",
            "octagon",
            "pentagon",
            "rsquare",
            "square"
    );

    /**
     * Maps a shape id to a differently named texture file; ids not listed here use their own name
     * as the file name.
     */
    private static final Map<String, String> SHAPE_TEXTURE_NAMES = Map.of(
            "rsquare", "rounded_square"
    );

    private static final int MAX_ICON_CACHE_ENTRIES = 32;

    /**
     * Access-ordered map, so removeEldestEntry drops the least recently used icon once a 33rd key
     * is added, keeping at most 32 entries.
     */
    private static final Map<String, ImageIcon> ICON_CACHE = new LinkedHashMap<>(16, 0.75F, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, ImageIcon> eldest) {
            return size() > MAX_ICON_CACHE_ENTRIES;
        }
    };

    private static final String GENERIC_TEXTURE = "generic_epic";

    private static final int HOVER_ALPHA = 100;
    private static final int LOCK_DARKEN_ALPHA = 153;

    private ProminentQuestShapeRenderer() {
    }

    public static boolean doesNotHaveCustomShape(String shapeId) {
        return shapeId == null || !CUSTOM_SHAPES.contains(shapeId);
    }

    public static void drawBase(String shapeId, Quest quest, TeamData teamData, class_332 context, int x, int y,
                                int width, int height) {
        getQuestIcon(shapeId, quest, teamData).draw(context, x, y, width, height);
    }

    public static void drawSelectionOverlay(String shapeId, Quest quest, TeamData teamData, class_332 context, int x,
                                            int y, int width, int height) {
        // The sine term runs from -50 to +50, so alpha pulses between 0 and 100 with a period of
        // about 2094 ms (2π / 0.003).
        int alpha = (int) (50 + Math.sin(System.currentTimeMillis() * 0.003D) * 50);
        getQuestIcon(shapeId, quest, teamData)
                .withColor(Color4I.WHITE.withAlpha(alpha))
                .draw(context, x, y, width, height);
    }

    public static void drawLockOverlay(String shapeId, Quest quest, TeamData teamData, class_332 context, int x,
                                       int y, int width, int height) {
        getQuestIcon(shapeId, quest, teamData)
                .withColor(Color4I.BLACK.withAlpha(LOCK_DARKEN_ALPHA))
                .draw(context, x, y, width, height);
    }

    public static void drawHoverOverlay(String shapeId, Quest quest, TeamData teamData, class_332 context, int x,
                                        int y, int width, int height) {
        getQuestIcon(shapeId, quest, teamData)
                .withColor(Color4I.WHITE.withAlpha(HOVER_ALPHA))
                .draw(context, x, y, width, height);
    }

    private static ImageIcon getQuestIcon(String shapeId, Quest quest, TeamData teamData) {
        // A null teamData counts as not completed, so the plain variant is drawn.
        boolean completed = teamData != null && teamData.isCompleted(quest);
        return getIcon(shapeId, completed);
    }

    private static ImageIcon getIcon(String shapeId, boolean completed) {
        // The key is resolved on every draw, including the resource lookup in hasTexture; only the
        // ImageIcon construction is cached.
        String key = resolveTextureKey(shapeId, completed);
        return ICON_CACHE.computeIfAbsent(key, ProminentQuestShapeRenderer::createIcon);
    }

    private static String resolveTextureKey(String shapeId, boolean completed) {
        // For example, "rsquare" completed gives "rounded_square_completed"; if that PNG is
        // missing, the key becomes "generic_epic_completed".
        String textureName = SHAPE_TEXTURE_NAMES.getOrDefault(shapeId, shapeId);
        String variant = completed ? textureName + "_completed" : textureName;
        return hasTexture(variant) ? variant : (completed ? GENERIC_TEXTURE + "_completed" : GENERIC_TEXTURE);
    }

    private static boolean hasTexture(String textureName) {
        class_310 client = class_310.method_1551();
        // With no instance there is nothing to look resources up in, so the generic texture is
        // chosen.
        if (client == null) {
            return false;
        }
        return client.method_1478().method_14486(createTextureId(textureName)).isPresent();
    }

    private static ImageIcon createIcon(String key) {
        return new ImageIcon(createTextureId(key));
    }

    private static class_2960 createTextureId(String textureName) {
        return new class_2960("prominent", "textures/ftbquests/shapes/" + textureName + ".png");
    }

    public static String getShapeId(String shape) {
        return ((QuestShapeAccessor) QuestShape.get(shape)).prominent$getId();
    }

    public static TeamData getTeamData(QuestScreen questScreen) {
        ClientQuestFile file = ((QuestScreenAccessor) questScreen).prominent$getFile();
        TeamData teamData = ((ClientQuestFileAccessor) file).prominent$getSelfTeamData();
        // When no stored self team data exists, it is fetched or created for field_1724; if that
        // is also null, this returns null.
        if (teamData == null) {
            class_310 client = class_310.method_1551();
            if (client.field_1724 != null) {
                teamData = file.getOrCreateTeamData(client.field_1724);
            }
        }

        return teamData;
    }
}
