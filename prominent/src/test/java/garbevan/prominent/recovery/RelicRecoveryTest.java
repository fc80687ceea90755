/*
 * Checks that relics granted while a player's main inventory is full are kept pending rather than
 * given, that the pending state survives a save and reload, and that running the claim_relics
 * dialogue trigger hands them out only as slots are freed. Between flagging and claiming, the
 * player visits both Vaaz worlds, and the forge quest must stay inactive. Once the last relic is
 * claimed and a tick passes, the recovery quest is completed and the helper's HUD list is empty.
 */
package garbevan.prominent.recovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import garbevan.prominent.api.questing.QuestingAPI;
import garbevan.prominent.events.primordial_forge.PrimordialForgeQuest;
import garbevan.prominent.events.primordial_forge.PrimordialForgeQuestTest;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.worldgen.vaaz.VaazPOI;
import garbevan.prominentbase.data.dialogue.DialogueConditions;
import garbevan.prominentbase.data.dialogue.DialogueTriggers;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import stubhost.Host;

class RelicRecoveryTest {
    @Test
    void relicThatDoesNotFitWaitsInTheInboxForTheGuildLeader() {
        PrimordialForgeQuestTest.forgeQuestFile();
        // Both Vaaz worlds are loaded here because the player is later teleported into each,
        // looked up by key through method_3847.
        MinecraftServer server = Host.startServer("prominent:vaaz_past", "prominent:vaaz_present");
        class_3222 player = Host.join("Relic");
        class_2960 claim = new class_2960("prominent", "claim_relics");
        class_2960 pending = new class_2960("prominent", "has_pending_relics");
        class_1661 inventory = player.method_31548();
        // Filling slots 0 to 35 leaves no free main slot, so both grants below are expected to be
        // flagged as pending instead of placed.
        for (int i = 0; i < 36; i++) {
            inventory.method_5447(i, new class_1799(class_1802.field_8288));
        }
        RelicRecoveryManager.grantOrFlagRelic(player, new class_1799(ItemRegistry.AZHAR));
        RelicRecoveryManager.grantOrFlagRelic(player, new class_1799(ItemRegistry.ENCASED_REMNANT));
        // The pending condition is read only after the reload, so it passes only if pending relics
        // are persisted and not just held in memory.
        Host.saveAndReload();
        assertTrue(DialogueConditions.test(pending, player));

        // One tick after each teleport lets the server process the move before the readout is
        // checked; it must read 5 after the first world and 10 after the second.
        player.teleportTo(server.method_3847(VaazPOI.PHASE_1_VAAZ), new class_243(312.5, 47.5, 1100.5), 0, 0);
        Host.tick(1);
        assertEquals(5, PrimordialForgeQuestTest.distance());
        player.teleportTo(server.method_3847(VaazPOI.PHASE_2_VAAZ), new class_243(313.5, 43.5, 1006.5), 0, 0);
        Host.tick(1);
        assertEquals(10, PrimordialForgeQuestTest.distance());
        assertFalse(QuestingAPI.getProgress(player, PrimordialForgeQuest.QUEST_ID).isActive());

        // Freeing one slot at a time shows that a claim hands out only as many relics as there is
        // room for: with only slot 0 empty, AZHAR lands there and the flag stays set because the
        // remnant still waits.
        inventory.method_5447(0, class_1799.field_8037);
        DialogueTriggers.run(claim, player);
        assertSame(ItemRegistry.AZHAR, inventory.method_5438(0).method_7909());
        assertTrue(DialogueConditions.test(pending, player));
        // With slot 1 cleared, the remnant goes out as well, and with nothing left the pending
        // condition turns false.
        inventory.method_5447(1, class_1799.field_8037);
        DialogueTriggers.run(claim, player);
        assertFalse(DialogueConditions.test(pending, player));
        // The recovery quest counts as completed only after this tick.
        Host.tick(1);
        assertTrue(QuestingAPI.getProgress(player, RelicRecoveryQuest.QUEST_ID).isCompleted());
        assertTrue(PrimordialForgeQuestTest.hud().isEmpty());
    }
}
