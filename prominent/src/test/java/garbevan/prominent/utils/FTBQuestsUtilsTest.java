/*
 * Checks FTBQuestsUtils against a small quest file. Quest and task states follow dependencies,
 * sequential tasks and completion. Ids are read as hexadecimal first and as decimal only when that
 * parse fails; blank, null or unparsable ids give NOT_FOUND or false. setUp builds a fresh file,
 * server and player before each test.
 */
package garbevan.prominent.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

import garbevan.prominent.utils.FTBQuestsUtils.ProgressState;

import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubhost.Host;

class FTBQuestsUtilsTest {
    private class_3222 player;

    @BeforeEach
    void setUp() {
        // Quest 0x10 has one task, and quest 0x20 depends on it and requires its tasks 0x21 and
        // 0x22 in order; the third quest's id is written in decimal so the id test can reach it.
        ServerQuestFile file = new ServerQuestFile();
        Chapter chapter = file.addChapter(1L, "chapter", "Chapter");
        Quest first = chapter.addQuest(0x10L);
        first.addTask(0x11L);
        Quest second = chapter.addQuest(0x20L).addDependency(first).setRequireSequentialTasks(true);
        second.addTask(0x21L);
        second.addTask(0x22L);
        chapter.addQuest(8018439047290288824L).addTask(0x31L);
        FTBQuestsAPI.api().setQuestFile(file);
        Host.startServer();
        player = Host.join("Questing");
    }

    @Test
    void questStatesFollowDependenciesAndCompletion() {
        // At the start, 10 is open, 20 is locked by its dependency, and so is its first task, 21.
        assertEquals(ProgressState.AVAILABLE, FTBQuestsUtils.getQuestState(player, "10"));
        assertEquals(ProgressState.LOCKED, FTBQuestsUtils.getQuestState(player, "20"));
        assertEquals(ProgressState.LOCKED, FTBQuestsUtils.getTaskState(player, "21"));

        // A second completion still answers true, so an already completed quest is accepted, and
        // the "#10" form of the id is read as well.
        assertTrue(FTBQuestsUtils.completeQuest(player, "10"));
        assertTrue(FTBQuestsUtils.completeQuest(player, "10"));
        assertEquals(ProgressState.COMPLETED, FTBQuestsUtils.getQuestState(player, "#10"));
        assertEquals(ProgressState.AVAILABLE, FTBQuestsUtils.getQuestState(player, "20"));
        assertTrue(FTBQuestsUtils.isQuestVisible(player, "20"));
    }

    @Test
    void sequentialTasksUnlockInOrder() {
        // With 10 done, only 21 opens; 22 stays locked until 21 is complete because 20 requires
        // sequential tasks.
        FTBQuestsUtils.completeQuest(player, "10");
        assertEquals(ProgressState.AVAILABLE, FTBQuestsUtils.getTaskState(player, "21"));
        assertEquals(ProgressState.LOCKED, FTBQuestsUtils.getTaskState(player, "22"));

        FTBQuestsUtils.completeTask(player, "21");
        assertEquals(ProgressState.COMPLETED, FTBQuestsUtils.getTaskState(player, "21"));
        // One of two tasks done gives IN_PROGRESS, not COMPLETED.
        assertEquals(ProgressState.IN_PROGRESS, FTBQuestsUtils.getQuestState(player, "20"));
        assertEquals(ProgressState.AVAILABLE, FTBQuestsUtils.getTaskState(player, "22"));

        FTBQuestsUtils.completeTask(player, "22");
        assertTrue(FTBQuestsUtils.isQuestCompleted(player, "20"));
    }

    @Test
    void idsAreReadAsHexFirstThenDecimal() {
        // Surrounding spaces are trimmed. The 19-digit id cannot fit a 64-bit hex value, which
        // holds at most 16 hex digits, so it falls back to decimal. "16" parses as hex 0x16, which
        // is not a quest, and gives NOT_FOUND even though decimal 16 would be 0x10; a hex parse
        // that succeeds is final.
        assertEquals(ProgressState.AVAILABLE, FTBQuestsUtils.getQuestState(player, " 8018439047290288824 "));
        assertEquals(ProgressState.AVAILABLE, FTBQuestsUtils.getQuestState(player, "6F4737D47ADBFAB8"));
        assertEquals(ProgressState.NOT_FOUND, FTBQuestsUtils.getQuestState(player, "16"));
    }

    @Test
    void badIdsAreNotFound() {
        // Text that is not a number, a blank id and null all answer NOT_FOUND or false instead of
        // throwing.
        assertEquals(ProgressState.NOT_FOUND, FTBQuestsUtils.getQuestState(player, "not-an-id"));
        assertEquals(ProgressState.NOT_FOUND, FTBQuestsUtils.getTaskState(player, " "));
        assertFalse(FTBQuestsUtils.completeQuest(player, null));
        assertFalse(FTBQuestsUtils.isQuestVisible(player, "zz"));
    }
}
