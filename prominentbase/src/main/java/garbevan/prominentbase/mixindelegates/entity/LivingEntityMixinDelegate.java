package garbevan.prominentbase.mixindelegates.entity;

import garbevan.prominentbase.mythicchallenge.utils.MythicChallengeTeleportHelper;

import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Body of LivingEntityMixin's challenge-death hook.
 */
public final class LivingEntityMixinDelegate {
    private LivingEntityMixinDelegate() {
    }

    /**
     * A player who would die in a challenge world without a totem is healed and sent home with
     * pets and mount; the answer replaces the totem check's result.
     */
    public static boolean interceptDeathInChallenge(class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_6033(serverPlayer.method_6063());
            class_3218 overworld = serverPlayer.method_5682().method_30002();
            MythicChallengeTeleportHelper.teleportPlayerOut(serverPlayer, overworld, overworld.method_43126());
        }
        return true;
    }
}
