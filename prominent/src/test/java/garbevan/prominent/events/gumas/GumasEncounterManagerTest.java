/*
 * Runs the Gumas encounter end to end. The stub server has the glass ocean dimension and a
 * one-quest FTB Quests file installed. Two tryStart calls 100 ticks apart both succeed without
 * moving the player. After 800 more ticks the test checks the dialogue messages, the sound
 * packets, two effects, and where the player, a waystone block and the boss ended up, each derived
 * from coordinates stored in PersistentPlayerData. It then edits the saved data between reloads
 * and ends with two deaths, one with an ally nearby and one alone.
 */
package garbevan.prominent.events.gumas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

import garbevan.prominent.registry.SoundRegistry;
import garbevan.prominent.utils.PersistentPlayerData;

import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_18;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2583;
import net.minecraft.class_2767;
import net.minecraft.class_2770;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import stubhost.Host;

class GumasEncounterManagerTest {
    /**
     * Registered under a fixed id so that assertSame below can compare the block found in the
     * ocean with this exact instance.
     */
    static final class_2248 WAYSTONE = class_2378.method_10230(class_7923.field_41175,
            new class_2960("fwaystones:end_stone_brick_waystone"), new class_2248());
    /**
     * Registers an entity type under sbprom:hasturmagus whose factory builds a plain anonymous
     * class_1309. The boss looked up by UUID below is cast to that class.
     */
    static final class_1299<class_1309> BOSS = class_2378.method_10230(class_7923.field_41177, new class_2960("sbprom:hasturmagus"),
            class_1299.class_1300.<class_1309>method_5903((type, world) -> new class_1309(type, world) { }, class_1311.field_6302).method_5905("hasturmagus"));

    @Test
    void timelineRunsOnceThenReentryAndDeathReset() {
        ServerQuestFile file = new ServerQuestFile();
        file.addChapter(1L, "c", "C").addQuest(0x440126C71C47DB94L).addTask(0x449870D454BEB253L);
        FTBQuestsAPI.api().setQuestFile(file);
        MinecraftServer server = Host.startServer("spellbladenext:glassocean");
        class_3222 player = Host.join("Gumas");

        assertTrue(GumasEncounterManager.tryStart(player));
        Host.tick(100);
        assertTrue(GumasEncounterManager.tryStart(player));
        // The player is still in the server.method_30002() world 100 ticks after the first start;
        // the ocean is only checked after the 800-tick wait.
        assertSame(server.method_30002(), player.method_37908());
        Host.tick(800);

        // Gumas is telepathic (italic lines); each voiced line first stops the one before.
        assertEquals(6, player.sentMessages().stream().filter(m -> m.text().getString().contains("dialogue.gumas.name")
                && m.text().method_10866().equals(class_2583.field_24360.method_10978(true))).count());
        // Only class_2767 and class_2770 packets are kept, each mapped to the sound id it carries.
        // The expected seven entries are four plays, GUMAS_1 to GUMAS_4, with a method_14833 entry
        // between each pair.
        assertEquals(List.of(SoundRegistry.GUMAS_1, SoundRegistry.GUMAS_1.method_14833(), SoundRegistry.GUMAS_2,
                        SoundRegistry.GUMAS_2.method_14833(), SoundRegistry.GUMAS_3, SoundRegistry.GUMAS_3.method_14833(), SoundRegistry.GUMAS_4),
                player.field_13987.sentPackets().stream().filter(p -> p instanceof class_2767 || p instanceof class_2770)
                        .map(p -> p instanceof class_2767 s ? s.sound().comp_349() : ((class_2770) p).soundId()).toList());
        assertTrue(player.method_6059(class_1294.field_38092) && player.method_6059(class_1294.field_5916));
        class_2487 data = PersistentPlayerData.get(player);
        double x = data.method_10574("gumas_spawn_x");
        double z = data.method_10574("gumas_spawn_z");
        class_3218 ocean = player.method_51469();
        assertEquals("spellbladenext:glassocean", ocean.method_27983().method_29177().toString());
        // Player and boss both stand at y 66 relative to the saved spawn. For example, a stored x
        // of 10.7 and z of 4.2 puts the boss at (10.7, 66, -0.8) and checks the waystone at block
        // (12, 63, 4).
        assertEquals(new class_243(x, 66.0, z), player.method_19538());
        assertSame(WAYSTONE, ocean.method_8320(new class_2338((int) Math.floor(x) + 2, 63, (int) Math.floor(z))).method_26204());
        class_1309 boss = (class_1309) ocean.method_14190(data.method_25926("gumas_boss_uuid"));
        assertEquals(new class_243(x, 66.0, z - 5.0), boss.method_19538());

        // Data survives reloads; a spawn X put at the top of the saved entry (old layout) moves in.
        Host.saveAndReload();
        // The anonymous class_18 returns the compound it was loaded from unchanged, so
        // method_75(null) below hands back that compound for direct editing.
        class_18 saved = server.method_30002().method_17983().method_20786(nbt -> new class_18() {
            public class_2487 method_75(class_2487 ignored) {
                return nbt;
            }
        }, "prominent_player_data");
        saved.method_75(null).method_10562(player.method_5845()).method_10549("gumas_spawn_x", x + 1.0);
        saved.method_80();
        Host.saveAndReload();
        player.teleportTo(server.method_30002(), class_243.field_1353, 0.0F, 0.0F);
        assertTrue(GumasEncounterManager.tryStart(player));
        // The value written into the saved data wins: with a stored x of 10.7 the player now lands
        // at x 11.7.
        assertEquals(new class_243(x + 1.0, 66.0, z), player.method_19538());

        // Another living player within 64 blocks keeps the boss hurt; alone, the death heals it.
        boss.method_6033(1.0F);
        class_3222 ally = Host.join("Ally");
        ally.teleportTo(ocean, boss.method_19538(), 0.0F, 0.0F);
        player.method_5643(player.method_48923().method_48830(), 1000.0F);
        assertEquals(1.0F, boss.method_6032());
        Host.leave(ally);
        Host.leave(player);
        // Rejoining with the UUID from method_5667 brings back the same player identity rather
        // than a fresh one.
        player = Host.join("Gumas", player.method_5667());
        player.teleportTo(ocean, boss.method_19538(), 0.0F, 0.0F);
        player.method_5643(player.method_48923().method_48830(), 1000.0F);
        assertEquals(boss.method_6063(), boss.method_6032());
    }
}
