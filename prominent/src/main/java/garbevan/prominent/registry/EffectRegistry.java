/*
 * Creates the Broken Soul effect as an empty anonymous subclass with colour 0x3B2F4A, and
 * registers it under prominent:broken_soul when register is called.
 */
package garbevan.prominent.registry;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public final class EffectRegistry {
    /**
     * Each level is one soul that scales Azhar's artifact damage.
     */
    public static final class_1291 BROKEN_SOUL = new class_1291(class_4081.field_18272, 0x3B2F4A) {
    };

    private EffectRegistry() {
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41174, new class_2960("prominent", "broken_soul"), BROKEN_SOUL);
    }
}
