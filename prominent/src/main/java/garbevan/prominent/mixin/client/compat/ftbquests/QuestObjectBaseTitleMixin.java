/*
 * Wraps every QuestObjectBase.getTitle result at RETURN. It passes the object and the title the
 * method computed to ProminentQuestCategoryText.getAnimatedTitle. Whatever that call returns
 * becomes the title, so objects it leaves alone rely on it handing the original back.
 */
package garbevan.prominent.mixin.client.compat.ftbquests;

import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import garbevan.prominent.client.compat.ftbquests.ProminentQuestCategoryText;

import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(QuestObjectBase.class)
public abstract class QuestObjectBaseTitleMixin {
    @Inject(method = "getTitle()Lnet/minecraft/class_2561;", at = @At("RETURN"), cancellable = true)
    private void prominent$applyChapterGradient(CallbackInfoReturnable<class_2561> cir) {
        cir.setReturnValue(ProminentQuestCategoryText.getAnimatedTitle(
                (QuestObjectBase) (Object) this,
                cir.getReturnValue()
        ));
    }
}
