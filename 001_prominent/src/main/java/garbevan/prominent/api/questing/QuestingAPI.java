package garbevan.prominent.api.questing;

import garbevan.prominent.questing.backend.QuestData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_18;
import net.minecraft.class_2487;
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
        State state = player.method_5682().method_30002().method_17983()
                .method_17924(State::new, () -> new State(new class_2487()), "prominent_questing");
        class_2487 quests = QuestProgress.child(state.root, player.method_5667().toString());
        return new QuestProgress(QuestProgress.child(quests, questId.toString()), state);
    }

    /**
     * Every player's quest compounds, by player UUID then quest id.
     */
    private static final class State extends class_18 {
        private final class_2487 root;

        private State(class_2487 root) {
            this.root = root;
        }

        @Override
        public class_2487 method_75(class_2487 nbt) {
            root.method_10541().forEach(key -> nbt.method_10566(key, root.method_10580(key).method_10707()));
            return nbt;
        }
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
