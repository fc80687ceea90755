/*
 * Alters player name tag drawing in method_4213 in three steps. At HEAD the name is restyled by
 * NametagClassLineRenderer and then decorated by ClientDevBadges. Just before the second
 * method_3926 call, the matrices are shifted up when the class line is enabled. After the method
 * ends, NametagClassLineRenderer.render draws the extra line.
 */
package garbevan.prominent.mixin.client;

import garbevan.prominent.client.devbadge.ClientDevBadges;
import garbevan.prominent.client.nametag.NametagClassLineRenderer;

import net.minecraft.class_1007;
import net.minecraft.class_2561;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public abstract class PlayerNametagClassLineMixin extends class_922<class_742, class_591<class_742>> {
    /**
     * Exists only to satisfy the class_922 constructor, so the class can extend it and reach
     * field_4676 and method_3932.
     */
    protected PlayerNametagClassLineMixin(class_5617.class_5618 context, class_591<class_742> model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * argsOnly with ordinal 0 selects the first class_2561 parameter, the name, and the returned
     * text replaces it for the rest of method_4213.
     */
    @ModifyVariable(
            method = "method_4213(Lnet/minecraft/class_742;Lnet/minecraft/class_2561;Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0
    )
    private class_2561 prominent$colorNameByRelation(class_2561 name, class_742 player, class_2561 original, class_4587 matrices, class_4597 vertexConsumers, int light) {
        return ClientDevBadges.decorateNameBadgeAfter(player.method_5667(), NametagClassLineRenderer.styleName(player, name));
    }

    /**
     * ordinal = 1 targets the second method_3926 call. The 0.25875 offset on the second axis
     * therefore affects that call and anything drawn after it, leaving the first call where it
     * was.
     */
    @Inject(
            method = "method_4213(Lnet/minecraft/class_742;Lnet/minecraft/class_2561;Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_922;method_3926(Lnet/minecraft/class_1297;Lnet/minecraft/class_2561;Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
                    ordinal = 1
            )
    )
    private void prominent$raiseNameForClassLine(class_742 player, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (NametagClassLineRenderer.enabled()) {
            matrices.method_46416(0.0f, 0.25875f, 0.0f);
        }
    }

    /**
     * Because the name was rewritten at HEAD, the text received here is the decorated one, not the
     * original argument.
     */
    @Inject(
            method = "method_4213(Lnet/minecraft/class_742;Lnet/minecraft/class_2561;Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At("TAIL")
    )
    private void prominent$renderClassLine(class_742 player, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        NametagClassLineRenderer.render(field_4676, method_3932(), player, text, matrices, vertexConsumers, light);
    }
}
