/*
 * Client-side checks that decide whether item use, block clicks and entity interaction are
 * cancelled before they go any further. Every public method follows the same order. An active
 * Unholy Prison restraint cancels outright, and creative players are let through. Only then are
 * the game mode and dimension read into a ClientContext and passed to InteractionGates or
 * VaazDimensionUtils for the actual rule. A null context, from a missing world or interaction
 * manager, means no decision, and the interaction proceeds.
 */
package garbevan.prominent.client.interaction;

import garbevan.prominent.client.FlamebornStoneClientState;
import garbevan.prominent.client.UnholyPrisonRestraintClient;
import garbevan.prominent.utils.InteractionGates;
import garbevan.prominent.utils.VaazDimensionUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_746;
import net.minecraft.class_7923;

public final class ClientInteractionGates {
    private ClientInteractionGates() {
    }

    /**
     * Returns true to cancel. The held Flameborn Stone check comes after the creative check, so
     * creative players never see its unusable message.
     */
    public static boolean shouldCancelItemInteract(class_1657 player, class_1268 hand) {
        if (UnholyPrisonRestraintClient.isActive()) {
            return true;
        }

        if (player != null && player.method_7337()) {
            return false;
        }

        class_310 client = class_310.method_1551();
        if (FlamebornStoneClientState.shouldBlockHeldStoneUse(client)) {
            FlamebornStoneClientState.showUnusableMessage(client);
            return true;
        }

        ClientContext context = getClientContext(player);
        if (context == null) {
            return false;
        }

        // Item use passes no block id, with both itemUseCandidate and tutorialActive true, unlike
        // the block path, which passes false for both.
        return isRestricted(context, player, hand, null, true, true);
    }

    /**
     * Returns null when this gate has no opinion, FAIL to stop the click, or PASS to skip the
     * block but still let the held item's own use run.
     */
    public static class_1269 getBlockInteractionResult(class_746 player, class_1268 hand, class_3965 hitResult) {
        if (hitResult == null) {
            return null;
        }
        if (UnholyPrisonRestraintClient.isActive()) {
            return class_1269.field_5814;
        }

        if (player != null && player.method_7337()) {
            return null;
        }

        ClientContext context = getClientContext(player);
        if (context == null) {
            return null;
        }

        String blockId = resolveBlockId(player, hitResult.method_17777());
        // The Vaaz block rule runs before the general restriction, so a blocked Vaaz block fails
        // even when the held item could otherwise pass through.
        if (context.isSurvivalInVaaz() && VaazDimensionUtils.shouldBlockVaazBlockInteraction(blockId)) {
            return class_1269.field_5814;
        }

        if (isRestricted(context, player, hand, blockId, false, false)) {
            class_1799 stack = player.method_5998(hand);
            // A restricted block click still returns PASS when InteractionGates allows falling
            // through to item use, so the item is used instead of the block.
            if (InteractionGates.canPassToItemUse(context.gameMode(), context.dimensionId(), stack, true)) {
                return class_1269.field_5811;
            }
            return class_1269.field_5814;
        }

        return null;
    }

    public static boolean shouldCancelEntityInteract(class_1657 player, class_1297 entity) {
        if (entity == null) {
            return false;
        }
        if (UnholyPrisonRestraintClient.isActive()) {
            return true;
        }

        if (player != null && player.method_7337()) {
            return false;
        }

        // Target dummies skip the dimension rules entirely: interaction is cancelled only while
        // the player sneaks, and a null player never cancels.
        if (VaazDimensionUtils.isTargetDummy(entity)) {
            return player != null && player.method_5715();
        }

        ClientContext context = getClientContext(player);
        if (context == null) {
            return false;
        }

        // Survival players in the Vaaz assault dimension may interact with any entity, so this
        // check must stay ahead of the general Vaaz entity rule.
        if (context.isSurvivalInVaazAssault()) {
            return false;
        }

        return context.isSurvivalInVaaz() && VaazDimensionUtils.shouldBlockVaazEntityInteraction(entity);
    }

    /**
     * Game mode comes from the interaction manager and the dimension id from the world's registry
     * key; if either source is missing, null is returned.
     */
    private static ClientContext getClientContext(class_1657 player) {
        if (player == null || player.method_37908() == null) {
            return null;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1761 == null) {
            return null;
        }

        return new ClientContext(client.field_1761.method_2920(), player.method_37908().method_27983().method_29177());
    }

    private static boolean isRestricted(
            ClientContext context,
            class_1657 player,
            class_1268 hand,
            String blockId,
            boolean itemUseCandidate,
            boolean tutorialActive
    ) {
        class_1799 stack = player.method_5998(hand);
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        return InteractionGates.isInteractionRestricted(
                context.gameMode(),
                context.dimensionId(),
                stack,
                itemId,
                blockId,
                itemUseCandidate,
                tutorialActive
        );
    }

    /**
     * A missing position or world yields an empty id instead of null, so the restriction checks
     * always receive a string.
     */
    private static String resolveBlockId(class_1657 player, class_2338 pos) {
        if (pos == null || player.method_37908() == null) {
            return "";
        }

        return class_7923.field_41175.method_10221(player.method_37908().method_8320(pos).method_26204()).toString();
    }

    /**
     * Snapshot carried through the checks; its two helpers only forward these fields to
     * VaazDimensionUtils.
     */
    private record ClientContext(class_1934 gameMode, class_2960 dimensionId) {
        boolean isSurvivalInVaaz() {
            return VaazDimensionUtils.isSurvivalPlayerInVaaz(this.gameMode, this.dimensionId);
        }

        boolean isSurvivalInVaazAssault() {
            return VaazDimensionUtils.isSurvivalPlayerInVaazAssault(this.gameMode, this.dimensionId);
        }
    }
}
