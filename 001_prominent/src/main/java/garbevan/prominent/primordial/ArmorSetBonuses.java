package garbevan.prominent.primordial;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Bonuses of the full primordial armor set (item tag prominent:primordial_armor).
 */
public final class ArmorSetBonuses {
    private ArmorSetBonuses() {
    }

    public static float modifyOutgoingDamage(class_1657 attacker, class_1282 source, float amount) {
        return amount;
    }

    public static void onPlayerDealDamage(class_3222 attacker, class_1309 target, class_1282 source, float amount) {
    }
}
