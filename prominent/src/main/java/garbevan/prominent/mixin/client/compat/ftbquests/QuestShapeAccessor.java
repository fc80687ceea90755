/*
 * Generates a getter for QuestShape's id string, reached by casting a QuestShape to this
 * interface.
 */
package garbevan.prominent.mixin.client.compat.ftbquests;

import dev.ftb.mods.ftbquests.quest.QuestShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(QuestShape.class)
public interface QuestShapeAccessor {
    @Accessor("id")
    String prominent$getId();
}
