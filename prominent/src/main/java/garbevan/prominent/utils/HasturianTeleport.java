/*
 * play() plays the sound and then applies both effects. Each half is public so that callers can
 * use one alone.
 */
package garbevan.prominent.utils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * The Hasturian teleport effects: the teleport sound and a short Darkness and Nausea.
 */
public final class HasturianTeleport {
    /**
     * 60 ticks is three seconds at 20 ticks per second. Darkness and Nausea both use this
     * duration.
     */
    private static final int MANIFESTATION_TICKS = 60;

    private HasturianTeleport() {
    }

    public static void play(class_3222 player) {
        playSound(player);
        applyManifestation(player);
    }

    public static void playSound(class_3222 player) {
        // Volume and pitch are both 1.0, in the category field_15248.
        player.method_17356(class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
    }

    public static void applyManifestation(class_3222 player) {
        // Neither effect gets an amplifier, so both run at the lowest level.
        player.method_6092(new class_1293(class_1294.field_38092, MANIFESTATION_TICKS));
        player.method_6092(new class_1293(class_1294.field_5916, MANIFESTATION_TICKS));
    }
}
