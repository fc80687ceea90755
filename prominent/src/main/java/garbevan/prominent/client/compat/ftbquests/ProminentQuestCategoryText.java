/*
 * Replaces the title of selected chapters with an animated two-colour gradient built by TextAPI.
 * Chapters are picked by their numeric id through the accessor mixin. Any other object, null or
 * blank title, or chapter without an entry is returned unchanged.
 */
package garbevan.prominent.client.compat.ftbquests;

import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import garbevan.necronomicon.api.text.TextAPI;
import garbevan.prominent.mixin.client.compat.ftbquests.QuestObjectBaseAccessor;

import java.util.Map;

import net.minecraft.class_2561;

public final class ProminentQuestCategoryText {
    private static final int GRADIENT_PHASE = 1;
    private static final float GRADIENT_SPEED = 2.0f;
    /**
     * Keys are chapter ids, and each value holds the first and second gradient colours passed to
     * getGradient.
     */
    private static final Map<Long, int[]> CATEGORY_GRADIENTS = Map.of(
            1429003986260953728L, new int[] { 0xFC5E03, 0x37304A },
            8018439047290288824L, new int[] { 0xFC5E03, 0x37304A },
            3723137104669503717L, new int[] { 0x633A8C, 0x963CBA },
            4049964242360116399L, new int[] { 0xD9C31E, 0xD9AA1E });

    private ProminentQuestCategoryText() {
    }

    public static class_2561 getAnimatedTitle(QuestObjectBase object, class_2561 title) {
        if (!(object instanceof Chapter) || title == null) {
            return title;
        }

        int[] colors = CATEGORY_GRADIENTS.get(((QuestObjectBaseAccessor) object).prominent$getId());
        if (colors == null) {
            return title;
        }

        // The gradient is applied to a new component built from the plain string, so styling
        // carried by the original title is not kept.
        String rawTitle = title.getString();
        if (rawTitle.isBlank()) {
            return title;
        }

        return TextAPI.Styles.getGradient(class_2561.method_43470(rawTitle), GRADIENT_PHASE, colors[0], colors[1],
                GRADIENT_SPEED);
    }
}
