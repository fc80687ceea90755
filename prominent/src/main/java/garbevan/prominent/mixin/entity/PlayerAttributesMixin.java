/*
 * Adds ARTIFACT_DAMAGE and TITAN_DAMAGE to the attribute builder returned by the player's static
 * method_26956, so player entities carry both with their default of 1.0.
 */
package garbevan.prominent.mixin.entity;

import garbevan.prominent.registry.AttributeRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_5132;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Every player gets the artifact and titan damage multipliers.
 */
@Mixin(class_1657.class)
public abstract class PlayerAttributesMixin {
    @Inject(method = "method_26956()Lnet/minecraft/class_5132$class_5133;", at = @At("RETURN"))
    private static void prominent$addDamageAttributes(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // The builder is changed in place at RETURN; the chained call needs method_26867 to return
        // the same builder.
        cir.getReturnValue().method_26867(AttributeRegistry.ARTIFACT_DAMAGE).method_26867(AttributeRegistry.TITAN_DAMAGE);
    }
}
