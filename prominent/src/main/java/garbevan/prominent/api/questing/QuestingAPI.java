/*
 * Keeps the registered quest definitions and, at the end of every server tick, runs at most one
 * quest for each online player. Progress lives in one compound held as a named persistent state
 * reached through the server, keyed by player UUID and then quest id. Each QuestProgress wraps a
 * live part of that compound. The HUD methods build QuestData and send it on the quest sync
 * channel, where an empty packet clears the client's display.
 */
package garbevan.prominent.api.questing;

import garbevan.prominent.network.ProminentNetworking;
import garbevan.prominent.questing.backend.QuestData;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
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
        // Iterates a copy of the player list, so changes to the live list during a quest's tick do
        // not affect the loop.
        ServerTickEvents.END_SERVER_TICK.register(server -> List.copyOf(server.method_3760().method_14571()).forEach(QuestingAPI::tick));
    }

    /**
     * Runs the player's highest-priority quest that is active or should start; a starting quest
     * is made active, started and saved first.
     */
    private static void tick(class_3222 player) {
        QuestDefinition chosen = null;
        QuestProgress chosenProgress = null;
        for (QuestDefinition quest : QUESTS) {
            // A quest whose priority is no higher than the current choice is skipped without
            // asking shouldStart, so among equal priorities the earliest registered wins. Example:
            // A (priority 0, active) then B (priority 5, should start) picks B; A stays active but
            // is not ticked this tick.
            if (chosen != null && quest.getPriority() <= chosen.getPriority()) {
                continue;
            }
            QuestProgress progress = getProgress(player, quest.getId());
            // shouldStart is also asked of finished quests, because isActive is false after
            // finish(); a definition must check isCompleted itself.
            if (progress.isActive() || quest.shouldStart(player, progress)) {
                chosen = quest;
                chosenProgress = progress;
            }
        }
        if (chosen == null) {
            return;
        }
        // Runs only on a quest's first tick. Active is set before onStarted, so the start hook
        // sees an active progress; then the state is flagged.
        if (!chosenProgress.isActive()) {
            chosenProgress.setActive(true);
            chosen.onStarted(player, chosenProgress);
            chosenProgress.save();
        }
        chosen.tick(player, chosenProgress);
    }

    public static void register(QuestDefinition quest) {
        QUESTS.add(quest);
    }

    public static QuestProgress getProgress(class_3222 player, class_2960 questId) {
        // Created empty on first use under the name prominent_questing; when loading, the read
        // compound is handed straight to State as its root.
        State state = player.method_5682().method_30002().method_17983()
                .method_17924(State::new, () -> new State(new class_2487()), "prominent_questing");
        // Both child calls create missing entries, so asking about a player or quest never seen
        // before yields empty progress rather than null.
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
            // Writes a copy of each top-level entry of root (one per player UUID) into the given
            // compound, which is the compound a later load hands back as root.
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
        class_2540 buf = PacketByteBufs.create();
        quest.write(buf);
        ServerPlayNetworking.send(player, ProminentNetworking.QUEST_SYNC, buf);
    }

    /**
     * The same packet, empty.
     */
    public static void clearQuestForPlayer(class_3222 player) {
        // QuestHudClient reads a packet with no readable bytes as a request to clear the shown
        // quest.
        ServerPlayNetworking.send(player, ProminentNetworking.QUEST_SYNC, PacketByteBufs.create());
    }
}
