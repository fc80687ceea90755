/*
 * Overrides FTB Quests theme values for quest dependency lines. Completed lines get a fixed
 * orange-ish colour and all others a dark grey, both keeping the theme's alpha, while line
 * thickness is halved.
 */
package garbevan.prominent.client.compat.ftbquests;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.theme.property.ColorProperty;
import dev.ftb.mods.ftbquests.quest.theme.property.DoubleProperty;
import dev.ftb.mods.ftbquests.quest.theme.property.ThemeProperties;

public final class ProminentQuestConnectionRenderer {
    private static final int PROMINENT_COMPLETED_DEPENDENCY_COLOR = 0xF1A01E;
    private static final int PROMINENT_INCOMPLETE_DEPENDENCY_COLOR = 0x3F3F3F;
    private static final double PROMINENT_DEPENDENCY_THICKNESS_SCALE = 0.5d;

    private ProminentQuestConnectionRenderer() {
    }

    /**
     * Only DEPENDENCY_LINE_COMPLETED_COLOR gets the completed colour; any other colour property
     * routed here gets the incomplete one.
     */
    public static Object getCustomDependencyLineColor(ColorProperty property, QuestObjectBase object) {
        Color4I original = property.get(object);
        int color = property == ThemeProperties.DEPENDENCY_LINE_COMPLETED_COLOR
                ? PROMINENT_COMPLETED_DEPENDENCY_COLOR
                : PROMINENT_INCOMPLETE_DEPENDENCY_COLOR;

        // The theme value is still read so that its alpha carries over; only the RGB channels are
        // replaced.
        return Color4I.rgb(color).withAlpha(original.alphai());
    }

    /**
     * Scales the theme's thickness by 0.5, so for example 2.0 becomes 1.0.
     */
    public static Object getThinDependencyLineThickness(DoubleProperty property, QuestObjectBase object) {
        return property.get(object) * PROMINENT_DEPENDENCY_THICKNESS_SCALE;
    }
}
