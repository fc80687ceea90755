/*
 * Generates a getter for QuestObjectBase's id field, read as a long by casting any quest object to
 * this interface.
 */
package garbevan.prominent.mixin.client.compat.ftbquests;

import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(QuestObjectBase.class)
public interface QuestObjectBaseAccessor {
    @Accessor("id")
    long prominent$getId();
}
