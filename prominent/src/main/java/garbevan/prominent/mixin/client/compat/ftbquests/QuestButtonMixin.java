/*
 * Intercepts the seven ImageIcon.draw calls inside QuestButton.draw, told apart by ordinals 0 to
 * 6, and routes each through ProminentQuestShapeRenderer. Every handler first maps getShape() to a
 * shape id. When doesNotHaveCustomShape says the id has none, the original icon is drawn with the
 * same arguments, so the button looks unchanged. Otherwise ordinals 0, 3, 5 and 6 pass the quest
 * and team data to the renderer's base, selection, lock and hover methods, while ordinals 1, 2 and
 * 4 draw nothing.
 */
package garbevan.prominent.mixin.client.compat.ftbquests;

import dev.ftb.mods.ftblibrary.icon.ImageIcon;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestButton;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Quest;

import garbevan.prominent.client.compat.ftbquests.ProminentQuestShapeRenderer;

import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(QuestButton.class)
public abstract class QuestButtonMixin {
    /**
     * Shadowed so each handler can read the button's shape string. The shape id is derived again
     * in every handler rather than stored, so all seven layers see the same lookup result for a
     * given shape.
     */
    @Shadow protected abstract String getShape();

    /**
     * The screen that owns this button, passed to getTeamData so the custom drawing methods
     * receive its team data.
     */
    @Final
    @Shadow
    protected QuestScreen questScreen;

    /**
     * The quest this button represents, handed to the custom base and overlay drawing methods.
     */
    @Final
    @Shadow
    Quest quest;

    /**
     * Ordinals count the ImageIcon.draw calls in the order they appear in QuestButton.draw. If
     * that order changes, these handlers attach to different layers. A redirect replaces the call
     * outright, so the fallback branch has to repeat it with identical arguments to keep the
     * default look.
     */
    @Redirect(method = "draw(Lnet/minecraft/class_332;Ldev/ftb/mods/ftblibrary/ui/Theme;IIII)V", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/icon/ImageIcon;draw(Lnet/minecraft/class_332;IIII)V", ordinal = 0))
    private void prominent$drawCustomBaseShape(ImageIcon imageIcon, class_332 graphics, int x, int y, int w, int h) {
        String shapeId = ProminentQuestShapeRenderer.getShapeId(this.getShape());
        if (ProminentQuestShapeRenderer.doesNotHaveCustomShape(shapeId)) {
            imageIcon.draw(graphics, x, y, w, h);
        } else {
            ProminentQuestShapeRenderer.drawBase(shapeId, quest, ProminentQuestShapeRenderer.getTeamData(questScreen), graphics, x, y, w, h);
        }
    }

    /**
     * For a custom shape this layer is dropped simply by not calling draw. Only shapes without a
     * custom shape get it.
     */
    @Redirect(method = "draw(Lnet/minecraft/class_332;Ldev/ftb/mods/ftblibrary/ui/Theme;IIII)V", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/icon/ImageIcon;draw(Lnet/minecraft/class_332;IIII)V", ordinal = 1))
    private void prominent$skipVanillaBackground(ImageIcon imageIcon, class_332 graphics, int x, int y, int w, int h) {
        if (ProminentQuestShapeRenderer.doesNotHaveCustomShape(ProminentQuestShapeRenderer.getShapeId(this.getShape()))) {
            imageIcon.draw(graphics, x, y, w, h);
        }
    }

    /**
     * Same rule as ordinal 1: a custom shape gets no outline from the original icon.
     */
    @Redirect(method = "draw(Lnet/minecraft/class_332;Ldev/ftb/mods/ftblibrary/ui/Theme;IIII)V", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/icon/ImageIcon;draw(Lnet/minecraft/class_332;IIII)V", ordinal = 2))
    private void prominent$skipVanillaOutline(ImageIcon imageIcon, class_332 graphics, int x, int y, int w, int h) {
        if (ProminentQuestShapeRenderer.doesNotHaveCustomShape(ProminentQuestShapeRenderer.getShapeId(this.getShape()))) {
            imageIcon.draw(graphics, x, y, w, h);
        }
    }

    /**
     * Ordinal 3 is replaced, not removed. A custom shape gets its own selection overlay sized to
     * the same x, y, w and h.
     */
    @Redirect(method = "draw(Lnet/minecraft/class_332;Ldev/ftb/mods/ftblibrary/ui/Theme;IIII)V", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/icon/ImageIcon;draw(Lnet/minecraft/class_332;IIII)V", ordinal = 3))
    private void prominent$drawSelectionOverlay(ImageIcon imageIcon, class_332 graphics, int x, int y, int w, int h) {
        String shapeId = ProminentQuestShapeRenderer.getShapeId(this.getShape());
        if (ProminentQuestShapeRenderer.doesNotHaveCustomShape(shapeId)) {
            imageIcon.draw(graphics, x, y, w, h);
        } else {
            ProminentQuestShapeRenderer.drawSelectionOverlay(shapeId, quest, ProminentQuestShapeRenderer.getTeamData(questScreen), graphics, x, y, w, h);
        }
    }

    /**
     * Skipped for custom shapes, like ordinals 1 and 2. The custom selection overlay from ordinal
     * 3 does not depend on it.
     */
    @Redirect(method = "draw(Lnet/minecraft/class_332;Ldev/ftb/mods/ftblibrary/ui/Theme;IIII)V", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/icon/ImageIcon;draw(Lnet/minecraft/class_332;IIII)V", ordinal = 4))
    private void prominent$skipSelectionBackground(ImageIcon imageIcon, class_332 graphics, int x, int y, int w, int h) {
        if (ProminentQuestShapeRenderer.doesNotHaveCustomShape(ProminentQuestShapeRenderer.getShapeId(this.getShape()))) {
            imageIcon.draw(graphics, x, y, w, h);
        }
    }

    /**
     * The lock layer follows the same pattern as ordinal 3, swapping in drawLockOverlay when a
     * custom shape exists.
     */
    @Redirect(method = "draw(Lnet/minecraft/class_332;Ldev/ftb/mods/ftblibrary/ui/Theme;IIII)V", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/icon/ImageIcon;draw(Lnet/minecraft/class_332;IIII)V", ordinal = 5))
    private void prominent$drawLockOverlay(ImageIcon imageIcon, class_332 graphics, int x, int y, int w, int h) {
        String shapeId = ProminentQuestShapeRenderer.getShapeId(this.getShape());
        if (ProminentQuestShapeRenderer.doesNotHaveCustomShape(shapeId)) {
            imageIcon.draw(graphics, x, y, w, h);
        } else {
            ProminentQuestShapeRenderer.drawLockOverlay(shapeId, quest, ProminentQuestShapeRenderer.getTeamData(questScreen), graphics, x, y, w, h);
        }
    }

    /**
     * The last intercepted call. Custom shapes get drawHoverOverlay with the same quest, team data
     * and bounds as the other custom layers.
     */
    @Redirect(method = "draw(Lnet/minecraft/class_332;Ldev/ftb/mods/ftblibrary/ui/Theme;IIII)V", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/icon/ImageIcon;draw(Lnet/minecraft/class_332;IIII)V", ordinal = 6))
    private void prominent$drawHoverOverlay(ImageIcon imageIcon, class_332 graphics, int x, int y, int w, int h) {
        String shapeId = ProminentQuestShapeRenderer.getShapeId(this.getShape());
        if (ProminentQuestShapeRenderer.doesNotHaveCustomShape(shapeId)) {
            imageIcon.draw(graphics, x, y, w, h);
        } else {
            ProminentQuestShapeRenderer.drawHoverOverlay(shapeId, quest, ProminentQuestShapeRenderer.getTeamData(questScreen), graphics, x, y, w, h);
        }
    }
}
