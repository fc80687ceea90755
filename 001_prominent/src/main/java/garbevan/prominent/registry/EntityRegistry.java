package garbevan.prominent.registry;

import garbevan.prominent.entity.AmagulCloneEntity;
import garbevan.prominent.entity.AmagulEntity;

import net.minecraft.class_1299;

/**
 * prominent:amagul and prominent:amagul_clone with hostile attributes.
 */
public final class EntityRegistry {
    public static class_1299<AmagulEntity> AMAGUL;
    public static class_1299<AmagulCloneEntity> AMAGUL_CLONE;

    private EntityRegistry() {
    }

    public static void register() {
    }
}
