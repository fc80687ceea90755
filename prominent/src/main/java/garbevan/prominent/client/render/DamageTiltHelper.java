/*
 * Swaps the hurt camera tilt for a weaker one after small hits: shouldUseReducedDamageTilt
 * decides, and applyReducedDamageTilt then rotates the matrix stack in its place.
 */
package garbevan.prominent.client.render;

import garbevan.prominent.mixin.client.LivingEntityAccessor;

import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_7833;

public class DamageTiltHelper {

    private static final float PROMINENT_MIN_DAMAGE_TILT_RATIO = 0.05f;
    private static final float PROMINENT_MINOR_DAMAGE_TILT_MULTIPLIER = 0.3f;

    /**
     * A small hit is one under 5% of max health; with 20 max health, any hit below 1.0 qualifies.
     * A non-positive max health never uses the reduced tilt.
     */
    public static boolean shouldUseReducedDamageTilt(class_746 player) {
        float maxHealth = player.method_6063();
        if (maxHealth <= 0.0f) {
            return false;
        }

        LivingEntityAccessor accessor = (LivingEntityAccessor) player;
        float lastDamage = accessor.prominent$getLastDamageTaken();
        return lastDamage < maxHealth * PROMINENT_MIN_DAMAGE_TILT_RATIO;
    }

    public static void applyReducedDamageTilt(
            class_4587 matrices,
            class_746 player,
            float tickDelta,
            class_310 client
    ) {
        LivingEntityAccessor accessor = (LivingEntityAccessor) player;
        float hurtTime = accessor.prominent$getHurtTime() - tickDelta;
        if (hurtTime < 0.0f) {
            return;
        }

        int maxHurt = accessor.prominent$getMaxHurtTime();
        if (maxHurt <= 0) {
            return;
        }

        // Strength is sin(r^4·π) with r = hurtTime/maxHurt. It is 0 at r = 1 and at r = 0, and
        // peaks at 1 where r^4 = 0.5, about r = 0.84.
        float strength = hurtTime / maxHurt;
        strength = class_3532.method_15374(strength * strength * strength * strength * (float) Math.PI);
        float yaw = player.method_48157();

        // Turning by -yaw, rolling about Z, then turning back leans the tilt toward the damage
        // direction. At full strength with the tilt option at 1.0, the roll is 14 × 0.3 = 4.2
        // degrees.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-yaw));
        matrices.method_22907(
                class_7833.field_40718.rotationDegrees(
                        -strength * 14.0f * PROMINENT_MINOR_DAMAGE_TILT_MULTIPLIER
                                * client.field_1690.method_48974().method_41753().floatValue()
                )
        );
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw));
    }
}
