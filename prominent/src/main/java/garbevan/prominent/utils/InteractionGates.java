/*
 * isInteractionRestricted applies the rule to plain values, so a client gate can call it without a
 * server player; shouldLockInteraction reads those values from a server player. The rule goes in
 * order: survival mode in a locked dimension, then the listed blocks, then the item-use pass.
 * isLevelLocked is a separate check on experience level against item_levels.
 */
package garbevan.prominent.utils;

import garbevan.prominent.ProminentLoader;
import garbevan.prominent.config.InteractionLockConfig;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.tutorial.PlayerTutorial;

import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * The interaction lock rules of config/prominent/interaction_lock.json, shared by the server and
 * client gates.
 */
public final class InteractionGates {
    private InteractionGates() {
    }

    /**
     * Only survival players in a locked dimension are restricted; listed blocks, and items that
     * may pass to item use, stay allowed.
     */
    public static boolean isInteractionRestricted(class_1934 gameMode, class_2960 dimensionId, class_1799 stack, String itemId,
            String blockId, boolean itemUseCandidate, boolean tutorialActive) {
        // The config is read on every call, so a reloaded config applies to the next check.
        InteractionLockConfig cfg = ProminentLoader.InteractionConfig;
        // The dimension id is converted with configDimensionId before the lookup, so
        // locked_dimensions must list ids in that form. Any non-survival mode returns false at
        // once.
        if (gameMode != class_1934.field_9215 || !cfg.locked_dimensions.contains(VaazDimensionUtils.configDimensionId(dimensionId))) {
            return false;
        }
        // A null blockId means the interaction is not on a block, so the block list is skipped.
        if (blockId != null && cfg.interactable_blocks.contains(blockId)) {
            return false;
        }
        // Example: a survival player in a locked dimension, with no listed block and
        // itemUseCandidate false, is restricted. With itemUseCandidate true and an item in
        // usable_items, the same player is not.
        return !(itemUseCandidate && canPassToItemUse(gameMode, dimensionId, stack, tutorialActive));
    }

    public static boolean canPassToItemUse(class_1934 gameMode, class_2960 dimensionId, class_1799 stack, boolean tutorialActive) {
        // A null or empty stack never passes.
        if (stack == null || stack.method_7960()) {
            return false;
        }
        // The registry id string, such as prominent:flameborn_stone, is what usable_items is
        // compared against.
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        if (ProminentLoader.InteractionConfig.usable_items.contains(itemId)) {
            return true;
        }
        // The stone passes only while the player's tutorial is active.
        if (tutorialActive && stack.method_7909() == ItemRegistry.FLAMEBORN_STONE) {
            return true;
        }
        // The last case applies only inside Vaaz dimensions.
        return VaazDimensionUtils.isVaazDimension(dimensionId) && VaazDimensionUtils.canUseArmorInAirInVaaz(stack);
    }

    public static boolean shouldLockInteraction(class_3222 player, class_1799 stack, String itemId, String blockId, boolean itemUse) {
        return isInteractionRestricted(
                player.field_13974.method_14257(),
                player.method_37908().method_27983().method_29177(),
                stack,
                itemId,
                blockId,
                itemUse,
                PlayerTutorial.isActive(player));
    }

    /**
     * An item listed in item_levels needs that experience level; creative players are never
     * locked.
     */
    public static boolean isLevelLocked(class_3222 player, String itemId) {
        // A null level means the item is not listed. Example: with a level of 10, a player at
        // level 9 is locked and a player at level 10 is not.
        Integer level = ProminentLoader.InteractionConfig.item_levels.get(itemId);
        return level != null && !player.method_7337() && player.field_7520 < level;
    }
}
