/*
 * Wraps the player list's name lookup: after method_1918 builds an entry's display name, the
 * returned text is replaced by ClientDevBadges.decorateName, given the entry profile's id and the
 * original name.
 */
package garbevan.prominent.mixin.client;

import garbevan.prominent.client.devbadge.ClientDevBadges;

import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_355.class)
public abstract class PlayerListHudDevBadgeMixin {
    /**
     * cancellable = true is what allows setReturnValue to replace the result at RETURN.
     */
    @Inject(method = "method_1918(Lnet/minecraft/class_640;)Lnet/minecraft/class_2561;", at = @At("RETURN"), cancellable = true)
    private void prominent$badgeTabListName(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        cir.setReturnValue(ClientDevBadges.decorateName(entry.method_2966().getId(), cir.getReturnValue()));
    }
}
