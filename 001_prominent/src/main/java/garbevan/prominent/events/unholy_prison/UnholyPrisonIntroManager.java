package garbevan.prominent.events.unholy_prison;

import garbevan.prominent.utils.VaazDimensionUtils;

import net.minecraft.class_3222;

/**
 * The first time a survival player is in the Unholy Prison, a 200-tick intro restrains them.
 * Lethal damage in the prison is turned away.
 */
public final class UnholyPrisonIntroManager {
    private UnholyPrisonIntroManager() {
    }

    public static void register() {
    }

    public static boolean isInUnholyPrison(class_3222 player) {
        return VaazDimensionUtils.isUnholyPrisonDimension(player.method_37908().method_27983().method_29177());
    }

    public static boolean shouldSuppressInteractions(class_3222 player) {
        return false;
    }

    public static void rescueFromLethalDamage(class_3222 player) {
        player.method_6033(player.method_6063());
    }
}
