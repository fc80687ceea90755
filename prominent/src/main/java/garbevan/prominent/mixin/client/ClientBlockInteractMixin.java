/*
 * Hooks two methods of class_636 at their head, so that ClientInteractionGates decides before any
 * of the original logic runs. The item hook only forces class_1269.field_5814 when
 * shouldCancelItemInteract answers true. The block hook returns whatever class_1269
 * getBlockInteractionResult computes. In both hooks, leaving the callback untouched lets the
 * original method run unchanged.
 */
package garbevan.prominent.mixin.client;

import garbevan.prominent.client.interaction.ClientInteractionGates;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public class ClientBlockInteractMixin {
    @Inject(
            method = "method_2919(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void prominent$cancelLockedItemInteract(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (ClientInteractionGates.shouldCancelItemInteract(player, hand)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(
            method = "method_2896(Lnet/minecraft/class_746;Lnet/minecraft/class_1268;Lnet/minecraft/class_3965;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void prominent$cancelVaazBlockInteract(class_746 player, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        class_1269 result = ClientInteractionGates.getBlockInteractionResult(player, hand, hitResult);
        // Null means the gate made no decision, so the original method continues. Any non-null
        // value replaces the method's return, not just a cancel value.
        if (result != null) {
            cir.setReturnValue(result);
        }
    }
}
