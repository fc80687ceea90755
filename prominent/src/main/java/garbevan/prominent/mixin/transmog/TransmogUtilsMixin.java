/*
 * Keeps the Apocalypse item out of the Transmog mod's appearance system. An appearance transfer
 * involving it, as either the source or the target stack, is dropped. Any appearance that decodes
 * to it is shown as the GET_A_JOB item instead.
 */
package garbevan.prominent.mixin.transmog;

import com.hidoni.transmog.TransmogUtils;

import garbevan.prominent.registry.ItemRegistry;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TransmogUtils.class)
public class TransmogUtilsMixin {

    /**
     * Cancelling at the start means neither stack is changed.
     */
    @Inject(method = "transmogAppearanceOntoItemStack(Lnet/minecraft/class_1799;Lnet/minecraft/class_1799;)V", at = @At("HEAD"), cancellable = true)
    private static void prominent$blockApocalypseTransmog(class_1799 appearanceStack, class_1799 itemStack, CallbackInfo ci) {
        if (prominent$isApocalypse(appearanceStack) || prominent$isApocalypse(itemStack)) {
            ci.cancel();
        }
    }

    @Inject(method = "getAppearanceStackFromTag(Lnet/minecraft/class_2487;)Lnet/minecraft/class_1799;", at = @At("RETURN"), cancellable = true)
    private static void prominent$apocalypseAppearanceToJobApplication(class_2487 tag, CallbackInfoReturnable<class_1799> cir) {
        // Runs after decoding, so an Apocalypse appearance already stored in a tag is still
        // replaced whenever it is read.
        if (prominent$isApocalypse(cir.getReturnValue())) {
            cir.setReturnValue(new class_1799(ItemRegistry.GET_A_JOB));
        }
    }

    /**
     * Matches both the regular and the cosmetic variant of the item.
     */
    private static boolean prominent$isApocalypse(class_1799 stack) {
        return stack.method_31574(ItemRegistry.APOCALYPSE.get()) || stack.method_31574(ItemRegistry.APOCALYPSE.getCosmetic());
    }
}
