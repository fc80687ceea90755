/*
 * Formats each line as speaker name, a colon, then the text, and plays the line's sound to that
 * one player through packets. The last sound sent to each player UUID is remembered in memory, so
 * an interrupting line can stop it. Sequence and timed states wrap compounds from
 * QuestProgress.getSequence, so their counters live in the quest's progress compound.
 */
package garbevan.prominent.dialogue;

import garbevan.prominent.api.questing.QuestProgress;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2767;
import net.minecraft.class_2770;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_6880;

/**
 * Sends dialogue lines to players and keeps timed-line and sequence state in a quest's progress.
 */
public final class DialogueManager {
    /**
     * In memory only, keyed by player UUID. An entry is replaced by each line that has a sound and
     * removed only when an interrupting line stops it.
     */
    private static final Map<UUID, class_3414> LAST_SOUND = new HashMap<>();

    private DialogueManager() {
    }

    public static void send(class_3222 player, DialogueSpeaker speaker, DialogueLine line) {
        send(player, speaker, line, null);
    }

    private static void send(class_3222 player, DialogueSpeaker speaker, DialogueLine line, class_243 soundLocation) {
        class_3414 previous = LAST_SOUND.get(player.method_5667());
        if (line.interrupts() && previous != null) {
            // Stops the remembered sound in the same sound category it was played in.
            player.field_13987.method_14364(new class_2770(previous.method_14833(), class_3419.field_15246));
            LAST_SOUND.remove(player.method_5667());
        }

        class_5250 message = class_2561.method_43473().method_10852(speaker.name()).method_27693(": ").method_10852(line.text());
        player.method_43496(speaker.isTelepathic() ? message.method_27692(class_124.field_1056) : message);

        if (line.sound() != null) {
            // Timed dialogue may supply a fixed location; a plain send plays at the player's
            // position. Volume and pitch are both 1.
            class_243 at = soundLocation != null ? soundLocation : player.method_19538();
            player.field_13987.method_14364(new class_2767(class_6880.method_40223(line.sound()), class_3419.field_15246,
                    at.field_1352, at.field_1351, at.field_1350, 1.0F, 1.0F, 0L));
            LAST_SOUND.put(player.method_5667(), line.sound());
        }
    }

    public static SequenceState sequence(QuestProgress progress, String key) {
        return new SequenceState(progress.getSequence(key));
    }

    public static TimedDialogueState timedDialogue(QuestProgress progress, String key) {
        return new TimedDialogueState(progress.getSequence(key));
    }

    /**
     * The first tick sends the line; true once its duration has run out.
     */
    public static boolean tickTimedDialogue(class_3222 player, TimedDialogueState state, TimedDialogue dialogue) {
        // A missing elapsed value reads as 0, so the line is sent on the first call only; clearing
        // the sequence key resets it to be sent again.
        int elapsed = state.nbt.method_10550("elapsed");
        if (elapsed == 0) {
            send(player, dialogue.speaker(), dialogue.line(), dialogue.soundLocation());
        }
        state.nbt.method_10569("elapsed", ++elapsed);
        // With durationTicks 60, the 60th call raises elapsed to 60 and returns true. A duration
        // of 0 or 1 returns true on the first call.
        return elapsed >= dialogue.durationTicks();
    }

    public static final class SequenceState {
        private final class_2487 nbt;

        private SequenceState(class_2487 nbt) {
            this.nbt = nbt;
        }

        public int getStep() {
            return nbt.method_10550("step");
        }

        public void setStep(int step) {
            nbt.method_10569("step", step);
        }

        public void setDelay(int ticks) {
            nbt.method_10569("delay", ticks);
        }

        /**
         * Counts a positive delay down by one and answers what is left.
         */
        public int tickDelay() {
            // A delay of 3 gives 2, 1, 0 on successive calls, then 0 on every later call; a delay
            // never set reads as 0.
            int delay = nbt.method_10550("delay");
            if (delay > 0) {
                nbt.method_10569("delay", --delay);
            }
            return delay;
        }
    }

    public static final class TimedDialogueState {
        private final class_2487 nbt;

        private TimedDialogueState(class_2487 nbt) {
            this.nbt = nbt;
        }
    }
}
