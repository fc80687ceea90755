package garbevan.prominent.events.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

        player.teleportTo(server.method_3847(VaazPOI.PHASE_1_VAAZ), class_243.field_1353, 0, 0);
        ProminentQuestHelper.onFlamebornStoneUsed(player, quest, p -> true);
        assertFalse(progress.getFlag(flag));
        player.teleportTo(server.method_30002(), class_243.field_1353, 0, 0);
        ProminentQuestHelper.onFlamebornStoneUsed(player, quest, p -> true);
        assertTrue(progress.getFlag(flag));

        progress.setFlag(flag, false);
        progress.finish();
        ProminentQuestHelper.onFlamebornStoneUsed(player, quest, p -> true);
        assertFalse(progress.getFlag(flag));
    }
}
