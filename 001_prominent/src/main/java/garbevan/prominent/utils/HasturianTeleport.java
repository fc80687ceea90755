package garbevan.prominent.utils;

import net.minecraft.class_3222;

/**
 * The Hasturian teleport effects: the teleport sound and a short Darkness and Nausea.
 */
public final class HasturianTeleport {
    private HasturianTeleport() {
    }

    public static void play(class_3222 player) {
        playSound(player);
        applyManifestation(player);
    }

    public static void playSound(class_3222 player) {
    }

    public static void applyManifestation(class_3222 player) {
    }
}
