/*
 * Checks that players are moved between Vaaz era worlds by quest progress. Five players start at
 * one spot: three in PHASE_2_VAAZ, two of them switched to class_1934.field_9220 and field_9219.
 * The other two are in the last world from method_3738(), and only one of them is recorded by
 * VaazAssaultInstances.join. After 20 ticks, player 0 and the unjoined player 3 are in
 * PHASE_1_VAAZ while the others stay put. Completing the quest then lets player 0 into
 * PHASE_2_VAAZ.
 */
package garbevan.prominent.player;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

import garbevan.prominent.events.vaaz_assault.VaazAssaultInstances;
import garbevan.prominent.utils.FTBQuestsUtils;
import garbevan.prominent.worldgen.vaaz.VaazPOI;

import net.minecraft.class_124;
import net.minecraft.class_1294;
import net.minecraft.class_1934;
import net.minecraft.class_243;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import stubhost.Host;

class VaazAccessEnforcerTest {
    @Test
    void playersAreKeptInTheirEraWorld() {
        ServerQuestFile file = new ServerQuestFile();
        file.addChapter(1L, "c", "C").addQuest(0x2D24C45915E27222L).addTask(1L);
        FTBQuestsAPI.api().setQuestFile(file);
        MinecraftServer server = Host.startServer("prominent:vaaz_past", "prominent:vaaz_present", "prominent:vaaz_assault_i_1");
        class_3218 past = server.method_3847(VaazPOI.PHASE_1_VAAZ);
        class_3218 present = server.method_3847(VaazPOI.PHASE_2_VAAZ);
        class_3218 assault = null;
        // Keeps the last world the iteration yields and uses it as the assault instance.
        for (class_3218 world : server.method_3738()) assault = world;
        class_243 pos = new class_243(10.5, 70.0, -3.5);
        class_3222[] p = new class_3222[5];
        for (int i = 0; i < 5; i++) {
            p[i] = Host.join("P" + i);
            p[i].teleportTo(i < 3 ? present : assault, pos, 0.0F, 0.0F);
        }
        p[1].method_7336(class_1934.field_9220);
        p[2].method_7336(class_1934.field_9219);
        VaazAssaultInstances.join(assault.method_27983(), p[4].method_5667());
        Host.tick(20);

        assertSame(past, p[0].method_37908());
        // Player 0 keeps the same coordinates, (10.5, 70, -3.5), in the new world.
        assertTrue(pos.equals(p[0].method_19538()));
        assertTrue(p[0].sentMessages().stream().anyMatch(m -> m.actionBar() && m.text().getString().equals("prominent.vaaz.era_locked")
                && m.text().method_10866().equals(class_2583.field_24360.method_10977(class_124.field_1061))));
        assertTrue(p[0].method_6059(class_1294.field_38092) && p[0].method_6059(class_1294.field_5916));
        assertTrue(p[0].playedSounds().size() > 0);
        assertTrue(p[1].method_37908() == present && p[2].method_37908() == present);
        assertSame(past, p[3].method_37908());
        assertSame(assault, p[4].method_37908());

        // The id matches the quest registered at the top of the test; completing it lifts the lock
        // within the next 20 ticks.
        FTBQuestsUtils.completeQuest(p[0], "2D24C45915E27222");
        Host.tick(20);
        assertSame(present, p[0].method_37908());
    }
}
