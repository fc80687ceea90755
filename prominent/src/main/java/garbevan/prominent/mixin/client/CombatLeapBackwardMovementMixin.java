/*
 * After method_3129 of class_743 has filled in its values, raises field_3905 to at least zero.
 * This happens only while the config is enabled, the field_1881 binding reports method_1434 true
 * and a Better Combat weapon swing is in progress.
 */
package garbevan.prominent.mixin.client;

import garbevan.prominent.config.CombatLeapConfig;

import net.bettercombat.api.MinecraftClient_BetterCombat;
import net.minecraft.class_310;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_743.class)
public abstract class CombatLeapBackwardMovementMixin {
    /**
     * TAIL is needed so the clamp overwrites the value the original method just set; at HEAD it
     * would be recomputed afterwards.
     */
    @Inject(method = "method_3129(ZF)V", at = @At("TAIL"))
    private void prominent$stopBackwardAttackMovement(boolean slowDown, float slowDownFactor, CallbackInfo ci) {
        if (!CombatLeapConfig.get().enabled) {
            return;
        }

        class_310 client = class_310.method_1551();
        // These null checks stop the later field accesses from throwing when no player or options
        // object exists yet.
        if (client.field_1724 == null || client.field_1690 == null || !client.field_1690.field_1881.method_1434()) {
            return;
        }

        MinecraftClient_BetterCombat betterCombatClient = (MinecraftClient_BetterCombat) client;
        if (!betterCombatClient.isWeaponSwingInProgress()) {
            return;
        }

        class_744 input = (class_744)(Object)this;
        // For example, -1.0 becomes 0.0 while 0.7 stays 0.7, so only negative values are removed.
        input.field_3905 = Math.max(0.0f, input.field_3905);
    }
}
