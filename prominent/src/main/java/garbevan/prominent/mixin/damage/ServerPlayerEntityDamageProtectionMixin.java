/*
 * Runs the VaazDimensionUtils.shouldAllowPlayerDamage check at the head of class_3222.method_5643
 * as well, giving class_3222 its own veto point alongside the class_1297 and class_1309 hooks.
 */
package garbevan.prominent.mixin.damage;

import garbevan.prominent.utils.VaazDimensionUtils;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityDamageProtectionMixin {
    @Inject(method = "method_5643(Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), cancellable = true)
    private void prominent$preventVaazPlayerDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (VaazDimensionUtils.shouldAllowPlayerDamage(source, (class_1297)(Object)this)) {
            return;
        }

        // Returning false cancels the original method before any of its body runs.
        cir.setReturnValue(false);
    }
}
