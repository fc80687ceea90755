/*
 * Sends both entity interaction methods of class_636 through the same
 * ClientInteractionGates.shouldCancelEntityInteract check, injected at the head so the original
 * code is skipped when the check answers true. A cancelled call returns class_1269.field_5814;
 * otherwise the callback is left alone and the method proceeds.
 */
package garbevan.prominent.mixin.client;

import garbevan.prominent.client.interaction.ClientInteractionGates;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3966;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public class ClientEntityInteractMixin {
    @Inject(
            method = "method_2905(Lnet/minecraft/class_1657;Lnet/minecraft/class_1297;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void prominent$cancelVaazEntityInteract(class_1657 player, class_1297 entity, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (ClientInteractionGates.shouldCancelEntityInteract(player, entity)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    /**
     * The gate receives only the player and the entity, so the hit result and hand given here play
     * no part. Sharing one check means the two entry points always agree on whether an interaction
     * is blocked.
     */
    @Inject(
            method = "method_2917(Lnet/minecraft/class_1657;Lnet/minecraft/class_1297;Lnet/minecraft/class_3966;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void prominent$cancelVaazEntityInteractAtLocation(class_1657 player, class_1297 entity, class_3966 hitResult, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (ClientInteractionGates.shouldCancelEntityInteract(player, entity)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
