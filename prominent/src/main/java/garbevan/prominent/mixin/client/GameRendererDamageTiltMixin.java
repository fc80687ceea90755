/*
 * Replaces method_3198 of class_757 with DamageTiltHelper's reduced tilt, but only when the camera
 * entity is a class_746 that shouldUseReducedDamageTilt accepts. In every other case the original
 * method runs untouched.
 */
package garbevan.prominent.mixin.client;

import garbevan.prominent.client.render.DamageTiltHelper;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public abstract class GameRendererDamageTiltMixin {

    @Shadow @Final class_310 field_4015;

    @Inject(method = "method_3198(Lnet/minecraft/class_4587;F)V", at = @At("HEAD"), cancellable = true)
    private void prominent$softenMinorDamageTilt(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        if (!(field_4015.method_1560() instanceof class_746 player)) {
            return;
        }

        if (!DamageTiltHelper.shouldUseReducedDamageTilt(player)) {
            return;
        }

        // Cancelling stops the original body from running once this handler returns, so only the
        // helper's transform is applied to the matrices.
        ci.cancel();
        DamageTiltHelper.applyReducedDamageTilt(matrices, player, tickDelta, field_4015);
    }
}
