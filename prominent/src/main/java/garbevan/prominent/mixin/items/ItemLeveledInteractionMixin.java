/*
 * Fails item use and item-on-block use whenever the held stack's item is level-locked for the
 * player, according to InteractionGates. The item is looked up by its registry id. Both hooks run
 * at the start of the same methods that InteractionLockManagerMixin hooks, so either mixin can
 * fail an interaction.
 */
package garbevan.prominent.mixin.items;

import garbevan.prominent.utils.InteractionGates;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Enforces item level requirements at the interaction layer, failing item use
 * and block interaction when the held item is level-locked for the player.
 */
@Mixin(class_3225.class)
public class ItemLeveledInteractionMixin {

    /**
     * Item use fails outright when the item is locked, whatever the hand or world.
     */
    @Inject(
            at = @At("HEAD"),
            method = "method_14256(Lnet/minecraft/class_3222;Lnet/minecraft/class_1937;Lnet/minecraft/class_1799;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
            cancellable = true)
    private void prominent$cancelItemInteraction(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand,
            CallbackInfoReturnable<class_1269> cir) {
        class_1792 item = stack.method_7909();
        // The lock is keyed by the item's registry id as a string, for example
        // "minecraft:diamond_sword". An empty stack resolves to the air item's id.
        String itemid = class_7923.field_41178.method_10221(item).toString();
        if (check(itemid, player)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    /**
     * Same check for using the held item on a block. The hit result is ignored, so the target
     * block plays no part in the decision.
     */
    @Inject(at = @At("HEAD"),
            method = "method_14262(Lnet/minecraft/class_3222;Lnet/minecraft/class_1937;Lnet/minecraft/class_1799;Lnet/minecraft/class_1268;Lnet/minecraft/class_3965;)Lnet/minecraft/class_1269;",
            cancellable = true)
    private void prominent$cancelBlockInteraction(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand,
            class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        class_1792 item = stack.method_7909();
        String itemid = class_7923.field_41178.method_10221(item).toString();
        if (check(itemid, player)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    /**
     * Both hooks delegate here, so changing the gate changes both.
     */
    private static boolean check(String itemid, class_3222 player) {
        return InteractionGates.isLevelLocked(player, itemid);
    }
}
