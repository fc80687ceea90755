/*
 * Guards method_5643 on class_1297 for entities that are not class_1309: unless
 * VaazDimensionUtils.shouldAllowPlayerDamage approves the source and target, the call returns
 * false before its body runs.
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

@Mixin(class_1297.class)
public abstract class EntityDamageProtectionMixin {
    @Inject(method = "method_5643(Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), cancellable = true)
    private void prominent$preventVaazPlayerDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if ((Object)this instanceof class_1309) {
            // Living entities are left to LivingEntityDamageProtectionMixin.
            return;
        }
        if (VaazDimensionUtils.shouldAllowPlayerDamage(source, (class_1297)(Object)this)) {
            return;
        }

        // setReturnValue cancels the original method_5643, so no part of its body runs and callers
        // see false.
        cir.setReturnValue(false);
    }
}
