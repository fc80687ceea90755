/*
 * Builds and registers the Amagul boss and clone entity types, then gives both the same default
 * attribute set from class_1588.method_26918. The fields stay null until register runs, so
 * AmagulEntity's clone phase, which reads AMAGUL_CLONE, must run after it.
 */
package garbevan.prominent.registry;

import garbevan.prominent.entity.AmagulCloneEntity;
import garbevan.prominent.entity.AmagulEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * prominent:amagul and prominent:amagul_clone with hostile attributes.
 */
public final class EntityRegistry {
    public static class_1299<AmagulEntity> AMAGUL;
    public static class_1299<AmagulCloneEntity> AMAGUL_CLONE;

    private EntityRegistry() {
    }

    public static void register() {
        AMAGUL = register("amagul", AmagulEntity::new);
        AMAGUL_CLONE = register("amagul_clone", AmagulCloneEntity::new);
        // Both types must exist before attributes are bound to them, so the two register calls
        // come first.
        FabricDefaultAttributeRegistry.register(AMAGUL, class_1588.method_26918());
        FabricDefaultAttributeRegistry.register(AMAGUL_CLONE, class_1588.method_26918());
    }

    private static <T extends class_1297> class_1299<T> register(String path, class_1299.class_4049<T> factory) {
        // The path serves both as the id prominent:<path> and as the builder's build name, and
        // both types use spawn group field_6302.
        return class_2378.method_10230(class_7923.field_41177, new class_2960("prominent", path),
                class_1299.class_1300.method_5903(factory, class_1311.field_6302).method_5905(path));
    }
}
