/*
 * Replaces the damage amount at the start of the living-entity method method_5643 with
 * OutgoingDamageModifier.modify(amount, source), so the rest of that method uses the modified
 * value.
 */
package garbevan.prominent.mixin.damage;

import garbevan.prominent.damage.OutgoingDamageModifier;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Feeds every hit's amount through OutgoingDamageModifier before the damage is handled.
 */
@Mixin(class_1309.class)
public abstract class OutgoingDamageMixin {
    @ModifyVariable(method = "method_5643(Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), argsOnly = true)
    private float prominent$modifyOutgoingDamage(float amount, class_1282 source) {
        return OutgoingDamageModifier.modify(amount, source);
    }
}
