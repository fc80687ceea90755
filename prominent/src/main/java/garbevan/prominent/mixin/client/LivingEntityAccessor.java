/*
 * Exposes three private living-entity fields to client code through generated getters: last damage
 * taken, hurt time and max hurt time.
 */
package garbevan.prominent.mixin.client;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {
    @Accessor("field_6253")
    float prominent$getLastDamageTaken();

    @Accessor("field_6235")
    int prominent$getHurtTime();

    @Accessor("field_6254")
    int prominent$getMaxHurtTime();
}
