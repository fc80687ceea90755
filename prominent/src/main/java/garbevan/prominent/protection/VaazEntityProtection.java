/*
 * Answers whether a player's damage to, or interaction with, an entity in Vaaz should be
 * cancelled, and callers act on the boolean. Creative players are never blocked. Target dummies
 * are exempt except from sneaking attacks. Survival players in a Vaaz assault are exempt from the
 * other checks. Otherwise a check cancels only for server players that VaazDimensionUtils reports
 * as survival players in Vaaz.
 */
package garbevan.prominent.protection;

import garbevan.prominent.utils.VaazDimensionUtils;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

/** Cancels survival players damaging or interacting with Vaaz entities. */
public final class VaazEntityProtection {
    private VaazEntityProtection() {
    }

    /**
     * Returns {@code true} when damage to an armor stand caused by a
     * non-creative player in Vaaz (outside an assault) should be cancelled.
     */
    public static boolean shouldCancelArmorStandDamage(class_1282 source, class_1297 target) {
        if (VaazDimensionUtils.isTargetDummy(target)) return false;
        // Damage is attributed to the player who caused it, so indirect hits by a player are
        // covered as well.
        class_3222 player = resolvePlayer(source);
        // Damage with no player behind it is never cancelled.
        if (player == null || player.method_7337()) return false;
        if (VaazDimensionUtils.isSurvivalPlayerInVaazAssault(player)) return false;
        return VaazDimensionUtils.isSurvivalPlayerInVaaz(player);
    }

    public static boolean shouldCancelArmorStandInteract(class_1657 player, class_1297 target) {
        if (player == null || player.method_7337()) return false;
        if (VaazDimensionUtils.isTargetDummy(target)) return false;
        // Non-server player objects never cancel, so the decision is made only for server players.
        if (!(player instanceof class_3222 serverPlayer)) return false;
        if (VaazDimensionUtils.isSurvivalPlayerInVaazAssault(serverPlayer)) return false;
        return VaazDimensionUtils.isSurvivalPlayerInVaaz(serverPlayer);
    }

    /**
     * Attacks on target dummies are only cancelled while a survival player in
     * Vaaz is sneaking; other entities follow the interaction rules.
     */
    public static boolean shouldCancelEntityAttack(class_1657 player, class_1297 entity) {
        if (player == null || player.method_7337()) return false;
        if (VaazDimensionUtils.isTargetDummy(entity)) {
            // A sneaking attack on a dummy is cancelled, while a normal hit is allowed, so dummies
            // stay hittable in Vaaz.
            return player instanceof class_3222 serverPlayer
                    && player.method_5715()
                    && VaazDimensionUtils.isSurvivalPlayerInVaaz(serverPlayer);
        }
        return shouldCancelEntityInteraction(player, entity);
    }

    public static boolean shouldCancelEntityInteraction(class_1657 player, class_1297 entity) {
        if (player == null || player.method_7337()) return false;
        if (VaazDimensionUtils.isTargetDummy(entity)) return false;
        // Only entities that VaazDimensionUtils marks for blocking are considered, and any other
        // entity can be interacted with freely.
        if (!VaazDimensionUtils.shouldBlockVaazEntityInteraction(entity)) return false;
        if (!(player instanceof class_3222 serverPlayer)) return false;
        if (VaazDimensionUtils.isSurvivalPlayerInVaazAssault(serverPlayer)) return false;
        return VaazDimensionUtils.isSurvivalPlayerInVaaz(serverPlayer);
    }

    private static class_3222 resolvePlayer(class_1282 source) {
        // The responsible attacker is checked before the direct source, so a projectile fired by a
        // player resolves to its shooter.
        if (source.method_5529() instanceof class_3222 player) return player;
        if (source.method_5526() instanceof class_3222 player) return player;
        return null;
    }
}
