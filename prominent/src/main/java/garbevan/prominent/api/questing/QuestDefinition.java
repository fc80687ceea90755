package garbevan.prominent.api.questing;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * A scripted quest run by QuestingAPI's server tick, one QuestProgress per player.
 */
public interface QuestDefinition {
    class_2960 getId();

    /**
     * Of the quests that may run for a player, the highest priority one runs.
     */
    default int getPriority() {
        return 0;
    }

    boolean shouldStart(class_3222 player, QuestProgress progress);

    void onStarted(class_3222 player, QuestProgress progress);

    void tick(class_3222 player, QuestProgress progress);
}
