/*
 * Stops class_1309.method_6095 from running when the source is of the TRIPPED_AND_FELL type,
 * forcing false; every other source reaches the original method unchanged.
 */
package garbevan.prominent.mixin.damage;

import garbevan.prominent.registry.DamageTypeRegistry;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class TotemUseMixin {
    @Inject(method = "method_6095(Lnet/minecraft/class_1282;)Z", at = @At("HEAD"), cancellable = true)
    private void prominent$onTryUseTotem(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        // method_49708 tests the source's type against the registry key, so a match returns false
        // without the original body.
        if (source.method_49708(DamageTypeRegistry.TRIPPED_AND_FELL)) {
            cir.setReturnValue(false);
        }
    }
}
