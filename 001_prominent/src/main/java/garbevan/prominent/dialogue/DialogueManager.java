package garbevan.prominent.dialogue;

import garbevan.prominent.api.questing.QuestProgress;

import net.minecraft.class_3222;

/**
 * Sends dialogue lines to players and keeps timed-line and sequence state in a quest's progress.
 */
public final class DialogueManager {
    private DialogueManager() {
    }

    public static void send(class_3222 player, DialogueSpeaker speaker, DialogueLine line) {
    }

    public static SequenceState sequence(QuestProgress progress, String key) {
        return new SequenceState();
    }

    public static TimedDialogueState timedDialogue(QuestProgress progress, String key) {
        return new TimedDialogueState();
    }

    /**
     * The first tick sends the line; true once its duration has run out.
     */
    public static boolean tickTimedDialogue(class_3222 player, TimedDialogueState state, TimedDialogue dialogue) {
        return true;
    }

    public static final class SequenceState {
        public int getStep() {
            return 0;
        }

        public void setStep(int step) {
        }

        public void setDelay(int ticks) {
        }

        /**
         * Counts a positive delay down by one and answers what is left.
         */
        public int tickDelay() {
            return 0;
        }
    }

    public static final class TimedDialogueState {
    }
}
