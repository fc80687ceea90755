package garbevan.prominent.interaction;

import garbevan.prominent.events.skellaks_reward.SkellaksRewardQuest;
import garbevan.prominent.protection.VaazEntityProtection;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.spells.flameborn_stone.FlamebornCallSpell;
import garbevan.prominent.tutorial.PlayerTutorial;
import garbevan.prominent.utils.InteractionGates;
import garbevan.prominent.utils.VaazDimensionUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

/**
 * Shared server-side interaction helpers.
 *
 * Centralizes the decision-making so callers can consistently cancel or
 * forward player interactions with blocks, entities and items.
 */
public final class ServerInteractionHelper {
    private ServerInteractionHelper() {
    }

    /**
     * Handles a block use.
     * Returns FAIL to cancel, PASS to continue.
     */
    public static class_1269 onUseBlock(
            class_1657 player,
            class_1937 world,
            class_1268 hand,
            class_3965 hitResult) {
        // Only server-side players are checked, because the gates need the server player type; any
        // other player always gets the continue result.
        if (!(player instanceof class_3222 serverPlayer)) {
            return class_1269.field_5811;
        }

        // Creative players bypass all interaction locks - let vanilla/other systems handle
        if (player.method_7337()) {
            return class_1269.field_5811;
        }

        // Check if block interaction is allowed
        class_2338 pos = hitResult != null ? hitResult.method_17777() : null;
        // A null hit result leaves pos null, so blockId is "" and block-specific rules will not
        // match it.
        String blockId = resolveBlockId(world, pos);

        // Block vaaz_field breaking/interaction for survival players in Vaaz
        if (VaazDimensionUtils.isSurvivalPlayerInVaaz(serverPlayer)
            && VaazDimensionUtils.shouldBlockVaazBlockInteraction(blockId)) {
            // This runs before the held-item lock, so a blocked Vaaz block is cancelled whatever
            // item is held, with no passthrough.
            return class_1269.field_5814;
        }

        // Check if held item should lock interaction
        class_1799 stack = player.method_5998(hand);
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();

        // Block paths pass false as the last argument; only shouldCancelItemUse passes true.
        if (InteractionGates.shouldLockInteraction(serverPlayer, stack, itemId, blockId, false)) {
            // Allow items that may still be used to pass through
            if (InteractionGates.canPassToItemUse(
                serverPlayer.field_13974.method_14257(),
                serverPlayer.method_37908().method_27983().method_29177(),
                stack,
                PlayerTutorial.isActive(serverPlayer)
            )) {
                // Locked but allowed to continue; canPassToItemUse decides this from the player,
                // dimension id, stack and tutorial state.
                return class_1269.field_5811;
            }
            return class_1269.field_5814;
        }

        return class_1269.field_5811;
    }

    /**
     * Handles a block attack.
     * Returns FAIL to cancel, PASS to continue.
     */
    public static class_1269 onAttackBlock(
            class_1657 player,
            class_1937 world,
            class_2338 pos) {
        if (!(player instanceof class_3222 serverPlayer)) {
            return class_1269.field_5811;
        }

        // Creative players bypass all interaction locks
        if (player.method_7337()) {
            return class_1269.field_5811;
        }

        String blockId = resolveBlockId(world, pos);
        // Attacks ignore the held item: an empty stack and "" item id leave only the player and
        // block id to decide. Unlike onUseBlock, there is no passthrough.
        if (InteractionGates.shouldLockInteraction(
                serverPlayer,
                class_1799.field_8037,
                "",
                blockId,
                false)) {
            return class_1269.field_5814;
        }

        return class_1269.field_5811;
    }

    /**
     * Handles an entity use.
     * Returns FAIL to cancel, PASS to continue.
     */
    public static class_1269 onUseEntity(
            class_1657 player,
            class_1297 entity) {
        // Creative players bypass protection
        if (player.method_7337()) {
            // No server-player check comes first, so this method runs the same on either side.
            return class_1269.field_5811;
        }

        // Block sneaking interactions with target dummies for survival players in Vaaz
        if (VaazDimensionUtils.isTargetDummy(entity)) {
            // For a target dummy, only a sneaking survival player in Vaaz is cancelled. Every
            // other dummy use passes here and never reaches VaazEntityProtection.
            if (player instanceof class_3222 serverPlayer
                && player.method_5715()
                && VaazDimensionUtils.isSurvivalPlayerInVaaz(serverPlayer)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        }

        // Block entity interactions (right-click only, not attacking)
        if (VaazEntityProtection.shouldCancelEntityInteraction(player, entity)) {
            return class_1269.field_5814;
        }

        return class_1269.field_5811;
    }

    /**
     * Handles an entity attack.
     * Returns FAIL to cancel, PASS to continue.
     */
    public static class_1269 onAttackEntity(
            class_1657 player,
            class_1297 entity) {
        // Creative players bypass protection
        if (player.method_7337()) {
            return class_1269.field_5811;
        }

        // Block entity attacks when the protection rules say so
        if (VaazEntityProtection.shouldCancelEntityAttack(player, entity)) {
            return class_1269.field_5814;
        }

        return class_1269.field_5811;
    }

    /**
     * Evaluates a player's used item and determines whether the use should be cancelled.
     *
     * @param player The player performing the action
     * @param world The world the item is used in
     * @param stack The item stack being used
     * @return true when the interaction should be cancelled
     */
    public static boolean shouldCancelItemUse(class_3222 player,
                                             class_1937 world,
                                             class_1799 stack) {
        // Creative players return before the stone check and before the tutorial and quest hooks,
        // so those hooks never fire for them.
        if (player.method_7337()) return false;
        // Block Flameborn Stone use when the spell disallows it
        if (stack.method_7909() == ItemRegistry.FLAMEBORN_STONE) {
            if (FlamebornCallSpell.shouldBlockStoneUse(player, world.method_27983())) {
                FlamebornCallSpell.sendStoneBlockedMessage(player);
                // A blocked stone returns before the hooks, so a refused use does not count for
                // the tutorial or the quest.
                return true;
            }
        }

        // Trigger tutorial if tutorial stone was used
        PlayerTutorial.onTutorialItemUsed(player, stack);
        // Trigger Skellak's Reward quest if reward items were used
        SkellaksRewardQuest.onRewardItemUsed(player, stack);

        // The hooks above already ran, so they fire even when this lock cancels the use.
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        // The block id is null here, not the "" that resolveBlockId gives for a missing position.
        return InteractionGates.shouldLockInteraction(player, stack, itemId, null, true);
    }

    /**
     * Determines whether a block interaction should be cancelled and whether the
     * item-use flow may proceed.
     *
     * @return one of:
     *  - null: caller should continue with vanilla processing (possibly cancellable later by use-item hook)
     *  - FAIL: cancel everything
     *  - PASS: the interaction is locked but the item may still be used
     */
    public static class_1269 getBlockInteractionResult(
            class_3222 player,
            class_1937 world,
            class_1799 stack,
            class_3965 hitResult) {
        // Null means "no decision", so creative players get null, not the continue result.
        if (player.method_7337()) return null;
        class_2338 pos = hitResult != null ? hitResult.method_17777() : null;
        String blockId = resolveBlockId(world, pos);

        // Block vaaz_field breaking/interaction for survival players in Vaaz
        if (VaazDimensionUtils.isSurvivalPlayerInVaaz(player)
            && VaazDimensionUtils.shouldBlockVaazBlockInteraction(blockId)) {
            return class_1269.field_5814;
        }

        // Allow Yigd grave block interaction in Vaaz for survival players
        if (VaazDimensionUtils.isSurvivalPlayerInVaaz(player)
            && "yigd:grave".equals(blockId)) {
            // This check comes after the vaaz_field check, so a blocked id still wins. A grave
            // skips the held-item lock entirely.
            return null; // let vanilla handle it
        }

        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        boolean locked = InteractionGates.shouldLockInteraction(player, stack, itemId, blockId, false);
        if (!locked) {
            // An unlocked interaction returns null, not the continue result. Here that result
            // means "locked, but item use may proceed", so callers must tell the two apart.
            return null;
        }

        if (InteractionGates.canPassToItemUse(
                player.field_13974.method_14257(),
                player.method_37908().method_27983().method_29177(),
                stack,
                PlayerTutorial.isActive(player))) {
            return class_1269.field_5811;
        }

        return class_1269.field_5814;
    }

    /**
     * Block-break variant of the shared lock-check; never allows passthrough.
     *
     * @param pos    Optional block position for block-id resolution
     */
    public static boolean shouldCancelBlockBreak(class_3222 player,
                                                 class_2338 pos) {
        if (player.method_7337()) return false;
        String blockId = resolveBlockId(player.method_37908(), pos);
        return InteractionGates.shouldLockInteraction(
            player,
            class_1799.field_8037,
            "",
            blockId,
            false
        );
    }

    /**
     * Returns "" when world or pos is null; otherwise the registry id of the block at pos, for
     * example "yigd:grave".
     */
    private static String resolveBlockId(class_1937 world, class_2338 pos) {
        if (world == null || pos == null) {
            return "";
        }
        class_2248 block = world.method_8320(pos).method_26204();
        return class_7923.field_41175.method_10221(block).toString();
    }
}
