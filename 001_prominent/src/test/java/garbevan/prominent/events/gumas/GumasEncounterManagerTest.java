package garbevan.prominent.events.gumas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

import garbevan.prominent.registry.SoundRegistry;
import garbevan.prominent.utils.PersistentPlayerData;

import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import stubhost.Host;

class GumasEncounterManagerTest {
    static final class_2248 WAYSTONE = class_2378.method_10230(class_7923.field_41175,
            new class_2960("fwaystones:end_stone_brick_waystone"), new class_2248());
    static final class_1299<Boss> BOSS = class_2378.method_10230(class_7923.field_41177, new class_2960("sbprom:hasturmagus"),
            class_1299.class_1300.method_5903(Boss::new, class_1311.field_6302).method_5905("hasturmagus"));

    static class Boss extends class_1309 {
        Boss(class_1299<Boss> type, class_1937 world) {
            super(type, world);
        }
    }

    @Test
    void timelineRunsOnceThenReentryAndDeathReset() {
        ServerQuestFile file = new ServerQuestFile();
        Chapter chapter = file.addChapter(1L, "c", "C");
        chapter.addQuest(0x440126C71C47DB94L).addTask(0x449870D454BEB253L);
        chapter.addQuest(0x2D24C45915E27222L).addTask(1L);
        FTBQuestsAPI.api().setQuestFile(file);
        MinecraftServer server = Host.startServer("spellbladenext:glassocean");
        class_3218 ocean = server.method_3847(class_5321.method_29179(class_7924.field_41223, new class_2960("spellbladenext:glassocean")));
        class_3222 player = Host.join("Gumas");

        assertTrue(GumasEncounterManager.tryStart(player));
        Host.tick(100);
        assertTrue(GumasEncounterManager.tryStart(player));
        assertSame(server.method_30002(), player.method_37908());
        Host.tick(800);

        assertEquals(6, player.sentMessages().stream().filter(m -> m.text().getString().contains("dialogue.gumas.name")).count());
        assertEquals(List.of(SoundRegistry.GUMAS_1, SoundRegistry.GUMAS_2, SoundRegistry.GUMAS_3, SoundRegistry.GUMAS_4),
                player.playedSounds().stream().filter(s -> s.toString().contains("gumas")).toList());
        assertTrue(player.method_6059(class_1294.field_38092) && player.method_6059(class_1294.field_5916));
        class_2487 data = PersistentPlayerData.get(player);
        double x = data.method_10574("gumas_spawn_x");
        double z = data.method_10574("gumas_spawn_z");
        class_243 spawn = new class_243(x, 66.0, z);
        assertSame(ocean, player.method_37908());
        assertEquals(spawn, player.method_19538());
        assertSame(WAYSTONE, ocean.method_8320(new class_2338((int) Math.floor(x) + 2, 63, (int) Math.floor(z))).method_26204());
        Boss boss = (Boss) ocean.method_14190(data.method_25926("gumas_boss_uuid"));
        assertEquals(new class_243(x, 66.0, z - 5.0), boss.method_19538());

        player.teleportTo(server.method_30002(), class_243.field_1353, 0.0F, 0.0F);
        assertTrue(GumasEncounterManager.tryStart(player));
        assertEquals(spawn, player.method_19538());

        boss.method_6033(1.0F);
        player.method_5643(player.method_48923().method_48830(), 1000.0F);
        assertEquals(boss.method_6063(), boss.method_6032());
    }
}
