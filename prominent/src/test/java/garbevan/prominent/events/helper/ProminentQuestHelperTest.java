/*
 * Covers two ProminentQuestHelper checks on a stub server. The first calls onFlamebornStoneUsed
 * with an always-true predicate and reads FLAG_TRIGGERED from one quest's QuestProgress. The flag
 * stays unset in the PHASE_1_VAAZ world, is set elsewhere, and stays unset once the progress is
 * finished. The second builds an FTB Quests file where a two-task trigger quest depends on a
 * one-task gate, then steps isTriggerQuestUnlockedAndIncomplete through the quest's states.
 */
package garbevan.prominent.events.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

import garbevan.prominent.api.questing.QuestProgress;
import garbevan.prominent.api.questing.QuestingAPI;
import garbevan.prominent.worldgen.vaaz.VaazPOI;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import stubhost.Host;

class ProminentQuestHelperTest {
    @Test
    void flamebornStoneFlagsOnceAndNeverInVaaz() {
        MinecraftServer server = Host.startServer("prominent:vaaz_past");
        class_3222 player = Host.join("Stone");
        class_2960 quest = new class_2960("prominent", "stone_quest");
        QuestProgress progress = QuestingAPI.getProgress(player, quest);
        String flag = ProminentQuestHelper.FLAG_TRIGGERED;

        // The predicate returns true every time, so only the world the player stands in can
        // account for the unset flag.
        player.teleportTo(server.method_3847(VaazPOI.PHASE_1_VAAZ), class_243.field_1353, 0, 0);
        ProminentQuestHelper.onFlamebornStoneUsed(player, quest, p -> true);
        assertFalse(progress.getFlag(flag));
        player.teleportTo(server.method_30002(), class_243.field_1353, 0, 0);
        ProminentQuestHelper.onFlamebornStoneUsed(player, quest, p -> true);
        assertTrue(progress.getFlag(flag));

        // Clearing the flag first keeps the earlier true from masking the result; after finish()
        // the call must leave it false.
        progress.setFlag(flag, false);
        progress.finish();
        ProminentQuestHelper.onFlamebornStoneUsed(player, quest, p -> true);
        assertFalse(progress.getFlag(flag));
    }

    @Test
    void triggerQuestIsNeededWhileRunningOrAvailableAndVisible() {
        ServerQuestFile file = new ServerQuestFile();
        Chapter chapter = file.addChapter(1L, "chapter", "Chapter");
        Quest gate = chapter.addQuest(0xA0L);
        gate.addTask(0xA1L);
        Quest trigger = chapter.addQuest(0xB0L).addDependency(gate);
        trigger.addTask(0xB1L);
        trigger.addTask(0xB2L);
        FTBQuestsAPI.api().setQuestFile(file);
        Host.startServer();
        class_3222 player = Host.join("Trigger");

        // The gate's only task is not done yet, so the answer is false before any visibility
        // change.
        assertFalse(ProminentQuestHelper.isTriggerQuestUnlockedAndIncomplete(player, "B0"));
        FTBQuestsAPI.api().getQuestFile(false).getOrCreateTeamData(player).markTaskCompleted(gate.getTasksAsList().get(0));
        trigger.setInvisible(true);
        assertFalse(ProminentQuestHelper.isTriggerQuestUnlockedAndIncomplete(player, "B0"));
        trigger.setInvisible(false);
        assertTrue(ProminentQuestHelper.isTriggerQuestUnlockedAndIncomplete(player, "B0"));
        // Once one of the two tasks is done, hiding the quest no longer changes the answer. Only
        // completing the second task turns it false.
        trigger.setInvisible(true);
        FTBQuestsAPI.api().getQuestFile(false).getOrCreateTeamData(player).markTaskCompleted(trigger.getTasksAsList().get(0));
        assertTrue(ProminentQuestHelper.isTriggerQuestUnlockedAndIncomplete(player, "B0"));
        FTBQuestsAPI.api().getQuestFile(false).getOrCreateTeamData(player).markTaskCompleted(trigger.getTasksAsList().get(1));
        assertFalse(ProminentQuestHelper.isTriggerQuestUnlockedAndIncomplete(player, "B0"));
    }
}
