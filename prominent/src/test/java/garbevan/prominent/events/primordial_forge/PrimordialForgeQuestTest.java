/*
 * Walks a player through the primordial forge quest in the PHASE_2_VAAZ world. Results are read
 * off rendered HUD text, chat messages, sound packets and FTB Quests completion. The player
 * arrives, rejoins, then meets Skellak, who sends messages on a timed schedule. The trigger quest
 * completes after the first dialogue and the master quest after a second location. The HUD shows
 * the read_book objective as done after a quest screen opens and closes, then clears once the
 * quest finishes.
 */
package garbevan.prominent.events.primordial_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

import garbevan.prominent.api.questing.QuestingAPI;
import garbevan.prominent.registry.SoundRegistry;
import garbevan.prominent.utils.FTBQuestsUtils;
import garbevan.prominent.worldgen.vaaz.VaazPOI;

import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2767;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import stubhost.Host;

public class PrimordialForgeQuestTest {
    /**
     * Builds the trigger and master quests from the hex ids in PrimordialForgeQuest, with the
     * master depending on the trigger. The ids are parsed as unsigned so that values above
     * Long.MAX_VALUE still fit.
     */
    public static ClientQuestFile forgeQuestFile() {
        ServerQuestFile file = new ServerQuestFile();
        Chapter chapter = file.addChapter(1L, "forge", "Forge");
        Quest trigger = chapter.addQuest(Long.parseUnsignedLong(PrimordialForgeQuest.TRIGGER_QUEST_ID, 16));
        trigger.addTask(1L);
        chapter.addQuest(Long.parseUnsignedLong(PrimordialForgeQuest.MASTER_QUEST_ID, 16)).addDependency(trigger).addTask(2L);
        return FTBQuestsAPI.api().setQuestFile(file);
    }

    /**
     * Renders one frame and keeps the first argument of each recorded call when it is a class_2561
     * whose text contains "quest". The result keeps the order in which the calls were recorded.
     */
    private static Stream<class_2561> texts() {
        return class_310.method_1551().renderFrame(0).calls().stream()
                .filter(c -> c.args().get(0) instanceof class_2561 t && t.getString().contains("quest")).map(c -> (class_2561) c.args().get(0));
    }

    public static List<String> hud() {
        return texts().map(class_2561::getString).toList();
    }

    public static Object distance() {
        // Returns the first format argument of the hud.prominent.quest.distance text; orElseThrow
        // fails the test when that line is not drawn.
        return texts().filter(t -> "hud.prominent.quest.distance".equals(t.translationKey())).findFirst().orElseThrow().args()[0];
    }

    @Test
    void playerWalksThroughThePrimordialForge() {
        ClientQuestFile clientFile = forgeQuestFile();
        class_3218 vaaz = Host.startServer("prominent:vaaz_present").method_3847(VaazPOI.PHASE_2_VAAZ);
        UUID uuid = UUID.randomUUID();
        class_3222 player = Host.join("Forge", uuid);
        player.teleportTo(vaaz, new class_243(362.5, 44.0, 1011.5), 0, 0);
        Host.tick(1);
        assertEquals(List.of("quest.prominent.primordial_forge.title.our_weapon",
                "hud.prominent.quest.todo quest.prominent.primordial_forge.objective.meet_skellak",
                "hud.prominent.quest.distance", "skellak hud.prominent.quest.distance"), hud());
        assertEquals(10, distance());

        Host.leave(player);
        // After rejoining under the same UUID, nothing quest-related is drawn, before any tick has
        // run.
        player = Host.join("Forge", uuid);
        assertTrue(hud().isEmpty());

        player.teleportTo(vaaz, VaazPOI.NPC_SKELLAK_THRONE_ROOM_LOCATION, 0, 0);
        Host.tick(1);
        assertEquals("dialogue.primordial_forge.skellak.name: dialogue.primordial_forge.skellak.1", player.sentMessages().get(0).text().getString());
        assertEquals(class_2583.field_24360, player.sentMessages().get(0).text().method_10866());
        assertTrue(player.field_13987.sentPackets().stream().anyMatch(p -> p instanceof class_2767 s
                && s.sound().comp_349() == SoundRegistry.SKELLAK_INTRO[0] && s.x() == 362.0 && s.z() == 998.0));
        // 119 more ticks add no message, while the next 220 add two; after that the trigger quest
        // counts as done.
        Host.tick(119);
        assertEquals(1, player.sentMessages().size());
        Host.tick(220);
        assertEquals(3, player.sentMessages().size());
        assertTrue(FTBQuestsUtils.isQuestCompleted(player, PrimordialForgeQuest.TRIGGER_QUEST_ID));

        player.teleportTo(vaaz, new class_243(359.0, 28.0, 1027.0), 0, 0);
        Host.tick(220);
        assertEquals(5, player.sentMessages().size());
        assertTrue(FTBQuestsUtils.isQuestCompleted(player, PrimordialForgeQuest.MASTER_QUEST_ID));
        Host.tick(19);
        // A QuestScreen is opened between ticks and then closed, and the read_book objective is
        // checked as done right after.
        new QuestScreen(clientFile, null).openGui();
        Host.tick(2);
        class_310.method_1551().method_1507(null);
        assertTrue(hud().contains("hud.prominent.quest.done quest.prominent.primordial_forge.objective.read_book"));
        // 19 further ticks complete the QuestingAPI progress and leave the HUD empty.
        Host.tick(19);
        assertTrue(QuestingAPI.getProgress(player, PrimordialForgeQuest.QUEST_ID).isCompleted());
        assertTrue(hud().isEmpty());
    }
}
