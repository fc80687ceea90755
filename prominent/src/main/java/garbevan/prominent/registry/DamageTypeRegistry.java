/*
 * Holds one key, prominent:tripped_and_fell, built by class_5321.method_29179 over the class_8110
 * registry named by class_7924.field_42534; the private constructor prevents instances.
 */
package garbevan.prominent.registry;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public final class DamageTypeRegistry {
    public static final class_5321<class_8110> TRIPPED_AND_FELL = class_5321.method_29179(
        class_7924.field_42534,
        new class_2960("prominent", "tripped_and_fell")
    );

    private DamageTypeRegistry() {
    }
}
