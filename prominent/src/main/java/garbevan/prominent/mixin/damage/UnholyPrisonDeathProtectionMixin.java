/*
 * Catches calls to class_3222.method_5643 that would bring method_6032 to zero or below while
 * UnholyPrisonIntroManager reports the player in the unholy prison. It cancels them with false and
 * calls rescueFromLethalDamage instead. TRIPPED_AND_FELL sources are let through untouched, and
 * non-lethal hits proceed normally.
 */
package garbevan.prominent.mixin.damage;

import garbevan.prominent.events.unholy_prison.UnholyPrisonIntroManager;
import garbevan.prominent.registry.DamageTypeRegistry;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class UnholyPrisonDeathProtectionMixin {
    @Inject(method = "method_5643(Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), cancellable = true)
    private void prominent$preventUnholyPrisonDeath(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (source.method_49708(DamageTypeRegistry.TRIPPED_AND_FELL)) {
            return;
        }

        class_3222 player = (class_3222)(Object)this;
        if (!UnholyPrisonIntroManager.isInUnholyPrison(player)) {
            return;
        }

        // Example: method_6032 of 6.0 and amount 6.0 give 0.0, which counts as lethal; amount 5.5
        // leaves 0.5 and the hit goes through.
        float projectedHealth = player.method_6032() - amount;
        if (projectedHealth > 0.0F) {
            return;
        }

        cir.setReturnValue(false);
        UnholyPrisonIntroManager.rescueFromLethalDamage(player);
    }
}
