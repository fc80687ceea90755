/*
 * Gates two interaction calls on class_1297. method_5688 is refused when UnholyPrisonIntroManager
 * suppresses the class_3222's interactions or VaazEntityProtection objects. method_5664 runs a
 * longer chain: null or method_7337 players pass, unholy prison suppression refuses, survival
 * players in a Vaaz assault pass, and VaazEntityProtection may refuse. Finally, dimensions listed
 * in InteractionLockConfig.locked_dimensions refuse any entity whose id is not in
 * interactable_entities. Refusal always means returning class_1269.field_5814 before the original
 * body.
 */
package garbevan.prominent.mixin.entity;

import garbevan.necronomicon.api.NecUtilsAPI;
import garbevan.prominent.ProminentLoader;
import garbevan.prominent.config.InteractionLockConfig;
import garbevan.prominent.events.unholy_prison.UnholyPrisonIntroManager;
import garbevan.prominent.protection.VaazEntityProtection;
import garbevan.prominent.utils.VaazDimensionUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class EntityInteractMixin {
    @Inject(method = "method_5688(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
    private void prominent$cancelVaazEntityInteract(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> ci) {
        // Prison suppression is checked before entity protection and applies only to class_3222
        // players.
        if (player instanceof class_3222 serverPlayer && UnholyPrisonIntroManager.shouldSuppressInteractions(serverPlayer)) {
            ci.setReturnValue(class_1269.field_5814);
            return;
        }

        class_1297 entity = (class_1297) (Object) this;
        if (!VaazEntityProtection.shouldCancelEntityInteraction(player, entity)) {
            return;
        }

        ci.setReturnValue(class_1269.field_5814);
    }

    @Inject(method = "method_5664(Lnet/minecraft/class_1657;Lnet/minecraft/class_243;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
    private void prominent$cancelEntityInteract(class_1657 player, class_243 hitPos, class_1268 hand, CallbackInfoReturnable<class_1269> ci) {
        if (player == null) return;
        
        // Creative mode players are never restricted
        if (player.method_7337()) return;

        if (player instanceof class_3222 serverPlayer && UnholyPrisonIntroManager.shouldSuppressInteractions(serverPlayer)) {
            ci.setReturnValue(class_1269.field_5814);
            return;
        }
        
        // Survival players in a Vaaz assault may interact freely
        if (player instanceof class_3222 serverPlayer && VaazDimensionUtils.isSurvivalPlayerInVaazAssault(serverPlayer)) {
            return;
        }

        class_1297 entity = (class_1297) (Object) this;
        // VaazEntityProtection is consulted only after the assault exit, so a survival player in
        // an assault bypasses both it and the dimension lock.
        if (VaazEntityProtection.shouldCancelEntityInteraction(player, entity)) {
            ci.setReturnValue(class_1269.field_5814);
            return;
        }
        
        InteractionLockConfig cfg = ProminentLoader.InteractionConfig;
        // The world's key is turned into the string form used in the config so it can be matched
        // against locked_dimensions with contains.
        String dim = VaazDimensionUtils.configDimensionId(player.method_37908().method_27983().method_29177());
        if (!cfg.locked_dimensions.contains(dim)) return;

        // Example: in a locked dimension, an entity whose NecUtilsAPI id appears in
        // interactable_entities passes, while any other id gets field_5814.
        String id = NecUtilsAPI.getEntityId(entity);
        if (cfg.interactable_entities.contains(id)) return;

        ci.setReturnValue(class_1269.field_5814);
    }
}
