package garbevan.prominent.api.questing;

import garbevan.prominent.questing.backend.QuestData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Registered quests, per-player progress and the quest shown on the player's HUD.
 */
public final class QuestingAPI {
    private static final List<QuestDefinition> QUESTS = new ArrayList<>();

    private QuestingAPI() {
    }

    /**
     * Registers the server tick that runs the quests.
     */
    public static void register() {
    }

    public static void register(QuestDefinition quest) {
        QUESTS.add(quest);
    }

    public static QuestProgress getProgress(class_3222 player, class_2960 questId) {
        return new QuestProgress();
    }

    public static QuestData buildQuest(class_2561 title) {
        return new QuestData(title);
    }

    public static QuestData.Objective objective(class_2561 text, boolean done) {
        return new QuestData.Objective(text, done);
    }

    public static void sendQuestToPlayer(class_3222 player, QuestData quest) {
    }

    public static void clearQuestForPlayer(class_3222 player) {
    }
}
