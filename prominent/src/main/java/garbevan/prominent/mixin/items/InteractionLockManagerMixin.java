/*
 * Stops three server-side interactions at their start whenever ServerInteractionHelper says so:
 * using an item, using an item on a block, and breaking a block. Each hook returns early only on
 * the helper's verdict. Otherwise the normal handling runs unchanged.
 */
package garbevan.prominent.mixin.items;

import garbevan.prominent.interaction.ServerInteractionHelper;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class InteractionLockManagerMixin {
    /**
     * The player this manager serves. The break hook receives only a position, so it reads the
     * player from here.
     */
    @Final
    @Shadow
    protected class_3222 field_14008;

    @Inject(at = @At("HEAD"), method = "method_14256(Lnet/minecraft/class_3222;Lnet/minecraft/class_1937;Lnet/minecraft/class_1799;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", cancellable = true)
    private void prominent$cancelItemUse(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // A cancelled item use reports a failed result to the caller.
        if (ServerInteractionHelper.shouldCancelItemUse(player, world, stack)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(at = @At("HEAD"), method = "method_14262(Lnet/minecraft/class_3222;Lnet/minecraft/class_1937;Lnet/minecraft/class_1799;Lnet/minecraft/class_1268;Lnet/minecraft/class_3965;)Lnet/minecraft/class_1269;", cancellable = true)
    private void prominent$cancelBlockInteract(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        // The helper supplies the whole result here, so it can choose any outcome. Null means no
        // override, and the block interaction goes ahead.
        class_1269 result = ServerInteractionHelper.getBlockInteractionResult(player, world, stack, hitResult);
        if (result != null) {
            cir.setReturnValue(result);
        }
    }

    @Inject(at = @At("HEAD"), method = "method_14266(Lnet/minecraft/class_2338;)Z", cancellable = true)
    private void prominent$cancelBlockBreak(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Returning false makes the break attempt report that no block was broken.
        if (ServerInteractionHelper.shouldCancelBlockBreak(this.field_14008, pos)) {
            cir.setReturnValue(false);
        }
    }
}
