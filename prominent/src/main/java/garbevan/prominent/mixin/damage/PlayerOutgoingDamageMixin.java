/*
 * At the head of class_1309.method_6074, and only when method_8608 on the target's world is false,
 * resolves the attacking class_3222 from the source and passes the hit first to
 * AntiCheeseDpsTracker.recordHit and then to ArmorSetBonuses.onPlayerDealDamage, both with the raw
 * amount. Nothing is cancelled, so the original method always runs afterward.
 */
package garbevan.prominent.mixin.damage;

import garbevan.prominent.damage.AntiCheeseDpsTracker;
import garbevan.prominent.primordial.ArmorSetBonuses;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class PlayerOutgoingDamageMixin {

    @Inject(method = "method_6074(Lnet/minecraft/class_1282;F)V", at = @At("HEAD"))
    private void prominent$onApplyDamage(class_1282 source, float amount, CallbackInfo ci) {
        class_1309 target = (class_1309) (Object) this;
        if (target.method_37908().method_8608()) return;

        class_3222 attackingPlayer = AntiCheeseDpsTracker.getAttackingPlayer(source);
        // With no attacking player found, or a player hitting itself, neither the tracker nor the
        // armor bonuses are told about the hit.
        if (attackingPlayer == null || attackingPlayer == target) return;

        // Record DPS tracking
        AntiCheeseDpsTracker.recordHit(attackingPlayer, target, amount);

        // Primordial armor set bonuses
        ArmorSetBonuses.onPlayerDealDamage(attackingPlayer, target, source, amount);
    }

}
