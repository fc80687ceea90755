/*
 * Puts the VaazDimensionUtils.shouldAllowPlayerDamage check at the head of class_1309's own
 * method_5643, the case that EntityDamageProtectionMixin steps aside for.
 */
package garbevan.prominent.mixin.damage;

import garbevan.prominent.utils.VaazDimensionUtils;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityDamageProtectionMixin {
    @Inject(method = "method_5643(Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), cancellable = true)
    private void prominent$preventVaazPlayerDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (VaazDimensionUtils.shouldAllowPlayerDamage(source, (class_1297)(Object)this)) {
            return;
        }

        // A refused source returns false at once, so the rest of method_5643 is skipped.
        cir.setReturnValue(false);
    }
}
