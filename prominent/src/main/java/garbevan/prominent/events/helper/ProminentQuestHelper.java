package garbevan.prominent.events.helper;

import garbevan.prominent.api.questing.QuestProgress;
import garbevan.prominent.api.questing.QuestingAPI;
import garbevan.prominent.dialogue.DialogueManager;
import garbevan.prominent.dialogue.TimedDialogue;
import garbevan.prominent.utils.FTBQuestsUtils;
import garbevan.prominent.utils.VaazDimensionUtils;

import java.util.function.IntFunction;
import java.util.function.Predicate;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ProminentQuestHelper {

    public static final String FLAG_TRIGGERED = "triggered";

    /**
     * Returns true when the given player is currently "actively" missing the
     * given FTB:Q trigger quest — either running it, or haven't started but the
     * quest is available and visible. Returns false if the quest
     * is done, locked, or the player no longer needs to see it.
     *
     * Usage at the top of your event to gate quest triggers:
     *   if (!ProminentQuestHelper.isTriggerQuestUnlockedAndIncomplete(player, "TRIGGER_HEX")) {
     *       return; // Quest no longer needs this player
     *   }
     */
    public static boolean isTriggerQuestUnlockedAndIncomplete(class_3222 player, String triggerQuestId) {
        if (player == null) return false;

        // 1) If quest is currently active -> still needed
        var state = FTBQuestsUtils.getQuestState(player, triggerQuestId);
        if (state == FTBQuestsUtils.ProgressState.IN_PROGRESS) return true;

        // 2) If quest isn't active, but is unlocked and visible -> still "needed" (it might not have auto-started yet)
        if (state == FTBQuestsUtils.ProgressState.AVAILABLE) {
            return FTBQuestsUtils.isQuestVisible(player, triggerQuestId);
        }

        // Any other state -> stop running/spawning it via triggers
        return false;
    }

    /**
     * Marks the quest as triggered by setting the flag and saving, at most once. It does nothing
     * in a Vaaz dimension, when the predicate rejects the player, or when the quest is already
     * active, completed or flagged. Later uses stay no-ops until the flag is cleared.
     */
    public static void onFlamebornStoneUsed(class_3222 player, class_2960 questId, Predicate<class_3222> canTriggerPredicate, String flagTriggered) {
        if (player == null) return;
        if (VaazDimensionUtils.isVaazDimension(player.method_37908().method_27983().method_29177())) return;
        if (!canTriggerPredicate.test(player)) return;

        QuestProgress progress = QuestingAPI.getProgress(player, questId);
        if (progress.isActive() || progress.isCompleted() || progress.getFlag(flagTriggered)) return;

        progress.setFlag(flagTriggered, true);
        progress.save();
    }

    public static void onFlamebornStoneUsed(class_3222 player, class_2960 questId, Predicate<class_3222> canTriggerPredicate) {
        onFlamebornStoneUsed(player, questId, canTriggerPredicate, FLAG_TRIGGERED);
    }

    public static void onFlamebornStoneUsed(class_3222 player, class_2960 questId, String triggerQuestId, String flagTriggered) {
        onFlamebornStoneUsed(player, questId, p -> isTriggerQuestUnlockedAndIncomplete(p, triggerQuestId), flagTriggered);
    }

    public static void onFlamebornStoneUsed(class_3222 player, class_2960 questId, String triggerQuestId) {
        onFlamebornStoneUsed(player, questId, triggerQuestId, FLAG_TRIGGERED);
    }

    /**
     * Plays lineCount timed lines with a gap after each line but the last. An even step 2i plays
     * line i and an odd step 2i+1 waits out the gap after it. With 3 lines the steps run 0 to 4,
     * and 6 marks the flow done. Returns true once every line has finished, and on every call
     * after that.
     */
    public static boolean tickDialogueFlow(
            class_3222 player,
            QuestProgress progress,
            String flowKey,
            int lineCount,
            IntFunction<TimedDialogue> lineBuilder,
            int dialogueGapTicks) {
        DialogueManager.SequenceState flow = DialogueManager.sequence(progress, flowKey);
        int step = flow.getStep();
        int lineIndex = step / 2;

        // A lineCount of 0 counts as finished at once.
        if (lineIndex >= lineCount) {
            return true;
        }

        boolean inGap = (step & 1) == 1;
        if (inGap) {
            // The gap step moves on only in the tick where the delay counter reports zero.
            if (flow.tickDelay() == 0) {
                flow.setStep(step + 1);
            }
            return false;
        }

        // Each line keeps its own state under flowKey + "_line_" + index, so any code that resets
        // a flow must clear keys in this same form.
        DialogueManager.TimedDialogueState lineState = DialogueManager.timedDialogue(progress, flowKey + "_line_" + lineIndex);
        if (DialogueManager.tickTimedDialogue(player, lineState, lineBuilder.apply(lineIndex))) {
            // The last line skips the gap so completion is reported in the same tick the line
            // ends. Step lineCount * 2 keeps later calls returning true.
            if (lineIndex + 1 >= lineCount) {
                flow.setStep(lineCount * 2);
                return true;
            }
            flow.setDelay(dialogueGapTicks);
            flow.setStep(step + 1);
        }

        return false;
    }

}
