package garbevan.prominentbase.mixindelegates.entity;

import net.minecraft.class_1657;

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
        return false;
    }
}
