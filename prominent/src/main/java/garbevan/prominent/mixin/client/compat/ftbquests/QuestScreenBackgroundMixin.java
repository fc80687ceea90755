/*
 * Replaces the three fills of QuestScreen.drawBackground with ProminentQuestBackgroundRenderer
 * calls, each given the screen's selected chapter. The ordinal picks which Color4I.draw call each
 * redirect replaces. The first goes to drawCustomBackground without the colour. The next two go to
 * the sidebar methods with the original colour and rectangle.
 */
package garbevan.prominent.mixin.client.compat.ftbquests;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Chapter;

import garbevan.prominent.client.compat.ftbquests.ProminentQuestBackgroundRenderer;

import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * drawBackground fills the whole screen (ordinal 0), then the left (1) and right (2) sidebars.
 */
@Mixin(QuestScreen.class)
public abstract class QuestScreenBackgroundMixin {
    /**
     * Shadowed so each redirect reads the screen's own selectedChapter at draw time, and the
     * background follows chapter changes.
     */
    @Shadow
    public Chapter selectedChapter;

    /**
     * The middle fill drops the theme colour, so the renderer alone decides how the whole screen
     * looks.
     */
    @Redirect(method = "drawBackground", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/icon/Color4I;draw(Lnet/minecraft/class_332;IIII)V", ordinal = 0))
    private void prominent$drawMiddle(Color4I color, class_332 graphics, int x, int y, int w, int h) {
        ProminentQuestBackgroundRenderer.drawCustomBackground(selectedChapter, graphics, x, y, w, h);
    }

    @Redirect(method = "drawBackground", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/icon/Color4I;draw(Lnet/minecraft/class_332;IIII)V", ordinal = 1))
    private void prominent$drawLeftSidebar(Color4I color, class_332 graphics, int x, int y, int w, int h) {
        // Keeps the theme colour, so the renderer can fall back to the original fill.
        ProminentQuestBackgroundRenderer.drawLeftSidebarBackground(selectedChapter, color, graphics, x, y, w, h);
    }

    @Redirect(method = "drawBackground", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/icon/Color4I;draw(Lnet/minecraft/class_332;IIII)V", ordinal = 2))
    private void prominent$drawRightSidebar(Color4I color, class_332 graphics, int x, int y, int w, int h) {
        ProminentQuestBackgroundRenderer.drawRightSidebarBackground(selectedChapter, color, graphics, x, y, w, h);
    }
}
