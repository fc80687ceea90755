/*
 * Passes the colour and thickness of FTB Quests dependency lines to
 * ProminentQuestConnectionRenderer. Inside QuestPanel.drawDependencyLine, the ColorProperty.get
 * and DoubleProperty.get theme lookups are redirected. The renderer receives the property and the
 * quest object, and its return value is used in place of the theme's.
 */
package garbevan.prominent.mixin.client.compat.ftbquests;

import dev.ftb.mods.ftbquests.client.gui.quests.QuestPanel;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.theme.property.ColorProperty;
import dev.ftb.mods.ftbquests.quest.theme.property.DoubleProperty;

import garbevan.prominent.client.compat.ftbquests.ProminentQuestConnectionRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(QuestPanel.class)
public abstract class QuestPanelDependencyLineMixin {
    /**
     * No ordinal is given, so every ColorProperty.get call in drawDependencyLine is redirected
     * here.
     */
    @Redirect(method = "drawDependencyLine", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftbquests/quest/theme/property/ColorProperty;get(Ldev/ftb/mods/ftbquests/quest/QuestObjectBase;)Ljava/lang/Object;"))
    private Object prominent$lineColor(ColorProperty property, QuestObjectBase object) {
        return ProminentQuestConnectionRenderer.getCustomDependencyLineColor(property, object);
    }

    /**
     * Every DoubleProperty.get call in drawDependencyLine comes here as well, not only the one for
     * thickness.
     */
    @Redirect(method = "drawDependencyLine", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftbquests/quest/theme/property/DoubleProperty;get(Ldev/ftb/mods/ftbquests/quest/QuestObjectBase;)Ljava/lang/Object;"))
    private Object prominent$lineThickness(DoubleProperty property, QuestObjectBase object) {
        return ProminentQuestConnectionRenderer.getThinDependencyLineThickness(property, object);
    }
}
