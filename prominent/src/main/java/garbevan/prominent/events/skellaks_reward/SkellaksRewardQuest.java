package garbevan.prominent.events.skellaks_reward;

import garbevan.prominent.events.helper.ProminentQuestHelper;
import garbevan.prominent.events.primordial_forge.PrimordialForgeQuest;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.utils.FTBQuestsUtils;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * The Flameborn Stone is Skellak's reward: using it flags this quest once the Primordial Forge
 * master quest is completed.
 */
public final class SkellaksRewardQuest {
    public static final class_2960 QUEST_ID = new class_2960("prominent", "skellaks_reward");

    private SkellaksRewardQuest() {
    }

    public static void onRewardItemUsed(class_3222 player, class_1799 stack) {
        if (stack.method_7909() == ItemRegistry.FLAMEBORN_STONE) {
            ProminentQuestHelper.onFlamebornStoneUsed(player, QUEST_ID,
                    p -> FTBQuestsUtils.isQuestCompleted(p, PrimordialForgeQuest.MASTER_QUEST_ID));
        }
    }
}
