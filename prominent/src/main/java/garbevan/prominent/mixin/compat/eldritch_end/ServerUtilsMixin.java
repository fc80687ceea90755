/*
 * Replaces the call to method_5643 on a class_3222 inside ServerUtils.healthDrainCheck, so
 * VaazDimensionUtils can veto that one call while every other caller of method_5643 is left
 * untouched.
 */
package garbevan.prominent.mixin.compat.eldritch_end;

import garbevan.eldritch_end.utils.ServerUtils;
import garbevan.prominent.utils.VaazDimensionUtils;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ServerUtils.class)
public class ServerUtilsMixin {
    @Redirect(
        method = "healthDrainCheck(Lnet/minecraft/server/MinecraftServer;)V",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_3222;method_5643(Lnet/minecraft/class_1282;F)Z"
        )
    )
    private static boolean cancelCorruptionDamageInStandardVaaz(class_3222 instance, class_1282 source, float amount) {
        // When the veto applies, method_5643 is never invoked and false is handed back to
        // healthDrainCheck in place of its result; otherwise the original call runs with the same
        // arguments.
        if (VaazDimensionUtils.shouldCancelCorruptionDamage(instance)) {
            return false;
        }
        return instance.method_5643(source, amount);
    }
}
