/*
 * Creates two ranged attributes with default 1.0 and range 0 to 1024, and adds them to the
 * attribute registry under prominent ids. register must run before anything looks them up by id.
 */
package garbevan.prominent.registry;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Player damage multipliers: only the part above 1.0 is bonus.
 */
public final class AttributeRegistry {
    /**
     * Only ARTIFACT_DAMAGE gets method_26829(true); TITAN_DAMAGE does not.
     */
    public static final class_1320 ARTIFACT_DAMAGE = new class_1329("attribute.name.prominent.artifact_damage", 1.0, 0.0, 1024.0).method_26829(true);
    public static final class_1320 TITAN_DAMAGE = new class_1329("attribute.name.prominent.titan_damage", 1.0, 0.0, 1024.0);

    private AttributeRegistry() {
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41190, new class_2960("prominent", "artifact_damage"), ARTIFACT_DAMAGE);
        class_2378.method_10230(class_7923.field_41190, new class_2960("prominent", "titan_damage"), TITAN_DAMAGE);
    }
}
