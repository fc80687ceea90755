package garbevan.prominent.primordial;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Bonuses of the full primordial armor set (item tag prominent:primordial_armor).
 */
public final class ArmorSetBonuses {
    private static final class_6862<class_1792> PRIMORDIAL_ARMOR = class_6862.method_40092(class_7924.field_41197, new class_2960("prominent", "primordial_armor"));

    private ArmorSetBonuses() {
    }

    /**
     * All four armor slots must hold primordial pieces.
     */
    public static boolean isWearingSet(class_1657 player) {
        for (class_1799 stack : player.method_31548().field_7548) {
            if (!stack.method_31573(PRIMORDIAL_ARMOR)) return false;
        }
        return true;
    }

    public static float modifyOutgoingDamage(class_1657 attacker, class_1282 source, float amount) {
        return isWearingSet(attacker) ? amount * 1.1f : amount;
    }

    /**
     * The set heals its wearer 5% of the damage dealt.
     */
    public static void onPlayerDealDamage(class_3222 attacker, class_1309 target, class_1282 source, float amount) {
        if (isWearingSet(attacker)) {
            attacker.method_6025(amount * 0.05f);
        }
    }
}
