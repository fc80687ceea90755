/*
 * Declares two stat ids and, in register(), registers each id under itself in the registry
 * field_41183.
 */
package garbevan.prominent.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Custom stats of the artifacts.
 */
public final class StatRegistry {
    public static final class_2960 HCK_FROSTMOURNE = new class_2960("prominent", "hck_frostmourne");
    public static final class_2960 HCK_AZHAR = new class_2960("prominent", "hck_azhar");

    private StatRegistry() {
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41183, HCK_FROSTMOURNE, HCK_FROSTMOURNE);
        class_2378.method_10230(class_7923.field_41183, HCK_AZHAR, HCK_AZHAR);
    }
}
