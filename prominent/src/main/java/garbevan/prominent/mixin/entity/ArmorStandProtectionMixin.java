/*
 * Lets VaazEntityProtection veto two calls on class_1531: method_5643, which is forced to return
 * false, and method_5664, which is forced to return class_1269.field_5814. When a check says no,
 * the original method is skipped; otherwise it runs unchanged.
 */
package garbevan.prominent.mixin.entity;

import garbevan.prominent.protection.VaazEntityProtection;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1531.class)
public class ArmorStandProtectionMixin {

    @Inject(
            method = "method_5643(Lnet/minecraft/class_1282;F)Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void prominent$protectArmorStandDamage(class_1282 source, float amount,
                                                    CallbackInfoReturnable<Boolean> ci) {
        // Only the source and this stand decide the outcome; amount is never consulted.
        if (VaazEntityProtection.shouldCancelArmorStandDamage(source, (class_1297) (Object) this)) {
            ci.setReturnValue(false);
        }
    }

    @Inject(
            method = "method_5664(Lnet/minecraft/class_1657;Lnet/minecraft/class_243;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void prominent$protectArmorStandInteract(class_1657 player, class_243 hitPos,
                                                      class_1268 hand, CallbackInfoReturnable<class_1269> ci) {
        // Only the player and this stand are checked, with hitPos and hand ignored, and the same
        // field_5814 result is returned here as in EntityInteractMixin.
        if (VaazEntityProtection.shouldCancelArmorStandInteract(player, (class_1297) (Object) this)) {
            ci.setReturnValue(class_1269.field_5814);
        }
    }
}
