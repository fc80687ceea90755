/*
 * Before each TabButton draw, copies the selected chapter's getTitle result into the button
 * through setTitle. The tab therefore shows the title as computed for that frame rather than one
 * stored when the button was built.
 */
package garbevan.prominent.mixin.client.compat.ftbquests;

import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.client.gui.quests.TabButton;
import dev.ftb.mods.ftbquests.quest.Chapter;

import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TabButton.class)
public abstract class TabButtonTitleMixin {
    @Final
    @Shadow
    protected QuestScreen questScreen;

    @Inject(method = "draw(Lnet/minecraft/class_332;Ldev/ftb/mods/ftblibrary/ui/Theme;IIII)V", at = @At("HEAD"))
    private void prominent$refreshAnimatedSelectedChapterTitle(class_332 graphics, Theme theme, int x, int y, int w, int h, CallbackInfo ci) {
        // The screen field is reached through QuestScreenAccessor, since this mixin only shadows
        // the questScreen reference and not the screen's own fields.
        Chapter selectedChapter = ((QuestScreenAccessor) questScreen).prominent$getSelectedChapter();
        // With no chapter selected, the button keeps whatever title it already had.
        if (selectedChapter != null) {
            ((Button) (Object) this).setTitle(selectedChapter.getTitle());
        }
    }
}
