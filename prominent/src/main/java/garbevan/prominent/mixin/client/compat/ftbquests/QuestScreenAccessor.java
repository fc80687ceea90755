/*
 * Generates getters for QuestScreen's file and selectedChapter fields. Other code reads the
 * screen's ClientQuestFile and its current chapter by casting the screen to this interface.
 */
package garbevan.prominent.mixin.client.compat.ftbquests;

import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Chapter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(QuestScreen.class)
public interface QuestScreenAccessor {
    @Accessor("file")
    ClientQuestFile prominent$getFile();

    @Accessor("selectedChapter")
    Chapter prominent$getSelectedChapter();
}
