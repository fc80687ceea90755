/*
 * Checks the Flameborn Stone item. Used in the starting world, it moves the player to
 * prominent:vaaz_assault and starts the assault event and the tutorial. After the quest book is
 * opened and the Primordial Forge master quest is done, a use from the overworld ends the tutorial
 * and sets Skellak's reward triggered flag. In the Vaaz world, the client refuses the use with an
 * overlay message and sends nothing to chat, and the server refuses it with the same text as a
 * chat message.
 */
package garbevan.prominent.spells.flameborn_stone;

import static net.minecraft.class_1268.field_5808;
import static org.junit.jupiter.api.Assertions.*;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import garbevan.prominent.api.questing.QuestingAPI;
import garbevan.prominent.events.helper.ProminentQuestHelper;
import garbevan.prominent.events.primordial_forge.PrimordialForgeQuest;
import garbevan.prominent.events.skellaks_reward.SkellaksRewardQuest;
import garbevan.prominent.events.vaaz_assault.VaazAssaultQuest;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.tutorial.PlayerTutorial;
import garbevan.prominent.utils.FTBQuestsUtils;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import stubhost.Host;

class FlamebornStoneTest {
    @Test
    void stoneCallsToTheAssaultAndIsRefusedInVaaz() {
        // The file holds one chapter with only the master quest, whose hex id string is parsed
        // unsigned, so completeQuest can find that quest later on.
        var file = new ServerQuestFile();
        file.addChapter(1L, "c", "C").addQuest(Long.parseUnsignedLong(PrimordialForgeQuest.MASTER_QUEST_ID, 16)).addTask(1L);
        FTBQuestsAPI.api().setQuestFile(file);
        Host.startServer("prominent:vaaz_assault");
        var p = Host.join("Caller");
        var overworld = p.method_51469();
        // The stone goes into hand field_5808, and the server-side item use then runs for that
        // hand, as a click would.
        p.method_6122(field_5808, new class_1799(ItemRegistry.FLAMEBORN_STONE));
        p.field_13974.method_14256(p, p.method_37908(), p.method_6047(), field_5808);
        assertEquals("prominent:vaaz_assault", p.method_37908().method_27983().method_29177().toString());
        assertTrue(VaazAssaultQuest.isEventActive(p));
        assertTrue(PlayerTutorial.isActive(p));
        // Skellak's reward waits for the Primordial Forge master quest; the tutorial runs once.
        assertFalse(QuestingAPI.getProgress(p, SkellaksRewardQuest.QUEST_ID).getFlag(ProminentQuestHelper.FLAG_TRIGGERED));
        // Both steps come before the second use, which is made from the overworld at 0, 64, 0.
        PlayerTutorial.onQuestBookOpened(p);
        FTBQuestsUtils.completeQuest(p, PrimordialForgeQuest.MASTER_QUEST_ID);
        p.method_14251(overworld, 0, 64, 0, 0, 0);
        p.field_13974.method_14256(p, p.method_37908(), p.method_6047(), field_5808);
        assertFalse(PlayerTutorial.isActive(p));
        assertTrue(QuestingAPI.getProgress(p, SkellaksRewardQuest.QUEST_ID).getFlag(ProminentQuestHelper.FLAG_TRIGGERED));

        // Now in a Vaaz world: the client refuses the use itself, the server refuses it too.
        var client = class_310.method_1551();
        // Counting messages before the client attempt proves that the client-side refusal adds
        // none; only the later server-side use adds one, at index sent.
        int sent = p.sentMessages().size();
        assertEquals(class_1269.field_5814, client.field_1761.method_2919(client.field_1724, field_5808));
        assertEquals("message.prominent.flameborn_stone.blocked", client.field_1705.overlayMessage().getString());
        assertEquals(sent, p.sentMessages().size());
        p.field_13974.method_14256(p, p.method_37908(), p.method_6047(), field_5808);
        assertEquals("message.prominent.flameborn_stone.blocked", p.sentMessages().get(sent).text().getString());
    }
}
