/*
 * Replaces each chat line at the start of the chat HUD's method_1812 with the result of
 * ClientDevBadges.decorateChatLine, so the rest of that method works on the decorated text.
 */
package garbevan.prominent.mixin.client;

import garbevan.prominent.client.devbadge.ClientDevBadges;

import net.minecraft.class_2561;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_338.class)
public abstract class ChatHudDevBadgeMixin {
    @ModifyVariable(method = "method_1812(Lnet/minecraft/class_2561;)V", at = @At("HEAD"), argsOnly = true)
    private class_2561 prominent$badgeChatLine(class_2561 message) {
        return ClientDevBadges.decorateChatLine(message);
    }
}
