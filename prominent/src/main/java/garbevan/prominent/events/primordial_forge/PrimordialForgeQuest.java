/*
 * Runs a scripted quest in the present-day Vaaz dimension, stepping a stored phase from meeting
 * Skellak through two dialogues to reading the quest book. QuestingAPI calls shouldStart,
 * onStarted and then tick every tick. tick dispatches on the phase kept in QuestProgress. Each
 * phase method either advances the phase and immediately runs the next phase method in the same
 * call, or builds and sends the HUD quest for its current step. Dialogue steps, objectives and the
 * shared finish timer all live in QuestProgress under the string keys below. Leaving the dimension
 * or losing active status clears the HUD.
 */
package garbevan.prominent.events.primordial_forge;

import garbevan.prominent.api.questing.QuestDefinition;
import garbevan.prominent.api.questing.QuestProgress;
import garbevan.prominent.api.questing.QuestingAPI;
import garbevan.prominent.dialogue.PrimordialForgeDialogues;
import garbevan.prominent.dialogue.TimedDialogue;
import garbevan.prominent.events.helper.ProminentQuestHelper;
import garbevan.prominent.questing.backend.QuestData;
import garbevan.prominent.utils.FTBQuestsUtils;
import garbevan.prominent.worldgen.vaaz.VaazPOI;

import java.util.function.IntFunction;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Primordial Forge. Starts when the player is in the present-day Vaaz
 * dimension while the trigger FTB quest is unlocked and incomplete.
 *
 * Flow:
 *  0 MEET_SKELLAK        — navigate to Skellak's throne room
 *  1 LISTEN_SKELLAK      — Skellak's dialogue, played from SKELLAK_SOUND_LOCATION; completes the trigger FTB quest
 *  2 MEET_MIRGAFF        — navigate to Mirgaff at MIRGAFF_LOCATION
 *  3 LISTEN_MIRGAFF      — Mirgaff's dialogue at MIRGAFF_LOCATION; completes FTB quest 136FB0F96260D6A5
 *  4 FINISHING           — 1-second grace period before the read objective
 *  5 READ_BOOK           — open the quest book to finish
 */
public final class PrimordialForgeQuest implements QuestDefinition {
    public static final class_2960 QUEST_ID = new class_2960("prominent", "primordial_forge");

    private static final PrimordialForgeQuest INSTANCE = new PrimordialForgeQuest();

    /**
     * FTB quest ids used as opaque keys: the first gates the start and is completed after
     * Skellak's dialogue, the second after Mirgaff's.
     */
    public static final String TRIGGER_QUEST_ID = "7A5CB6E08A7DD96C";
    public static final String MASTER_QUEST_ID  = "136FB0F96260D6A5";

    private static final String TITLE_OUR_WEAPON        = "quest.prominent.primordial_forge.title.our_weapon";
    private static final String TITLE_MASTER_OF_FORGE   = "quest.prominent.primordial_forge.title.master_of_the_forge";
    private static final String OBJ_MEET_SKELLAK        = "quest.prominent.primordial_forge.objective.meet_skellak";
    private static final String OBJ_LISTEN_SKELLAK      = "quest.prominent.primordial_forge.objective.listen_skellak";
    private static final String OBJ_MEET_MIRGAFF        = "quest.prominent.primordial_forge.objective.meet_mirgaff";
    private static final String OBJ_LISTEN_MIRGAFF      = "quest.prominent.primordial_forge.objective.listen_mirgaff";
    private static final String OBJ_READ_BOOK           = "quest.prominent.primordial_forge.objective.read_book";

    /**
     * Flow keys also prefix the per-line dialogue keys (flowKey + "_line_" + index) that
     * ProminentQuestHelper.tickDialogueFlow creates. TIMER_FINISH is reused by both the finishing
     * grace and the read-book delay.
     */
    private static final String SEQ_SKELLAK_FLOW        = "primordial_forge_skellak_flow";
    private static final String SEQ_MIRGAFF_FLOW        = "primordial_forge_mirgaff_flow";
    private static final String TIMER_FINISH            = "primordial_forge_finish";

    /**
     * Stored in QuestProgress; any value outside 1..5 falls to the default branch in tick and is
     * handled as meeting Skellak.
     */
    private static final int PHASE_MEET_SKELLAK   = 0;
    private static final int PHASE_LISTEN_SKELLAK = 1;
    private static final int PHASE_MEET_MIRGAFF   = 2;
    private static final int PHASE_LISTEN_MIRGAFF = 3;
    private static final int PHASE_FINISHING      = 4;
    private static final int PHASE_READ_BOOK      = 5;

    /**
     * Pause between dialogue lines, spent while the helper's step counter is odd.
     */
    private static final int DIALOGUE_GAP_TICKS  = 20;
    private static final int FINISH_DELAY_TICKS  = 20; // 1 second

    /**
     * The throne zone has no x bound: z ≤ 1007 and 43 ≤ y ≤ 45 inclusive. For example, z 1000 and
     * y 44 is inside, while y 46 is not.
     */
    private static final double SKELLAK_THRONE_MAX_Z = 1007.0D;
    private static final double SKELLAK_THRONE_MIN_Y = 43.0D;
    private static final double SKELLAK_THRONE_MAX_Y = 45.0D;
    /**
     * Compared squared: a player 3.9 blocks away (15.21 ≤ 16) triggers the meeting.
     */
    private static final double MIRGAFF_TRIGGER_RADIUS = 4.0D;

    private static final class_243 SKELLAK_LOCATION       = VaazPOI.NPC_SKELLAK_THRONE_ROOM_LOCATION;
    private static final class_243 SKELLAK_SOUND_LOCATION = new class_243(362.0D, 46.0D, 998.0D);
    private static final class_243 MIRGAFF_LOCATION       = new class_243(359.0D, 28.0D, 1028.0D);

    private static final String SKELLAK_PING_ICON = "skellak";
    private static final String MIRGAFF_PING_ICON = "mirgaff";

    /**
     * String form of the dimension id, needed by setTarget and setPing.
     */
    private static final String VAAZ_PRESENT_DIMENSION = VaazPOI.PHASE_2_VAAZ.method_29177().toString();

    private PrimordialForgeQuest() {
    }

    public static void register() {
        QuestingAPI.register(INSTANCE);
    }

    /**
     * Called when the player opens the quest book. Completes the read
     * objective while the quest is in the read phase.
     */
    public static void onQuestBookOpened(class_3222 player) {
        QuestProgress progress = QuestingAPI.getProgress(player, QUEST_ID);
        // Opening the book in any other phase, or while inactive, does nothing. A repeat open
        // after completion skips the save.
        if (!progress.isActive() || progress.getPhase() != PHASE_READ_BOOK) return;
        if (!progress.isObjectiveCompleted(OBJ_READ_BOOK)) {
            progress.completeObjective(OBJ_READ_BOOK);
            progress.save();
        }
    }

    @Override
    public class_2960 getId() {
        return QUEST_ID;
    }

    @Override
    public boolean shouldStart(class_3222 player, QuestProgress progress) {
        // Both conditions are required; the trigger check stops the quest from restarting once the
        // trigger FTB quest is completed.
        return isInVaazPresent(player) && isTriggerQuestUnlockedAndIncomplete(player);
    }

    @Override
    public void onStarted(class_3222 player, QuestProgress progress) {
        // Resets every objective, both dialogue flows and the timer, so a restart never resumes a
        // half-played dialogue.
        progress.setPhase(PHASE_MEET_SKELLAK);
        progress.setObjectiveCompleted(OBJ_MEET_SKELLAK, false);
        progress.setObjectiveCompleted(OBJ_LISTEN_SKELLAK, false);
        progress.setObjectiveCompleted(OBJ_MEET_MIRGAFF, false);
        progress.setObjectiveCompleted(OBJ_LISTEN_MIRGAFF, false);
        progress.setObjectiveCompleted(OBJ_READ_BOOK, false);
        clearDialogueState(progress);
        progress.clearTimer(TIMER_FINISH);
    }

    @Override
    public void tick(class_3222 player, QuestProgress progress) {
        // Returns without touching the phase, so returning to the dimension resumes from the same
        // step.
        if (!progress.isActive() || !isInVaazPresent(player)) {
            QuestingAPI.clearQuestForPlayer(player);
            return;
        }

        switch (progress.getPhase()) {
            case PHASE_LISTEN_SKELLAK -> tickListenSkellak(player, progress);
            case PHASE_MEET_MIRGAFF   -> tickMeetMirgaff(player, progress);
            case PHASE_LISTEN_MIRGAFF -> tickListenMirgaff(player, progress);
            case PHASE_FINISHING      -> tickFinishing(player, progress);
            case PHASE_READ_BOOK      -> tickReadBook(player, progress);
            default                   -> tickMeetSkellak(player, progress);
        }
    }

    private static void tickMeetSkellak(class_3222 player, QuestProgress progress) {
        // On entering the zone, the listen phase runs in this same call, so the first dialogue
        // line starts without a one-tick delay. Otherwise the HUD shows a target and ping at
        // Skellak.
        if (isInSkellakThroneZone(player)) {
            progress.completeObjective(OBJ_MEET_SKELLAK);
            progress.setPhase(PHASE_LISTEN_SKELLAK);
            tickListenSkellak(player, progress);
            return;
        }

        QuestData quest = QuestingAPI.buildQuest(class_2561.method_43471(TITLE_OUR_WEAPON));
        quest.addObjective(QuestingAPI.objective(class_2561.method_43471(OBJ_MEET_SKELLAK), false));
        quest.setTarget(SKELLAK_LOCATION.field_1352, SKELLAK_LOCATION.field_1351, SKELLAK_LOCATION.field_1350, VAAZ_PRESENT_DIMENSION);
        quest.setPing(SKELLAK_LOCATION.field_1352, SKELLAK_LOCATION.field_1351, SKELLAK_LOCATION.field_1350,
                VAAZ_PRESENT_DIMENSION, SKELLAK_PING_ICON);
        QuestingAPI.sendQuestToPlayer(player, quest);
    }

    private static void tickListenSkellak(class_3222 player, QuestProgress progress) {
        // The helper returns true only after every line has played, including the last line's own
        // duration.
        if (tickDialogueFlow(player, progress, SEQ_SKELLAK_FLOW,
                PrimordialForgeDialogues.skellakIntroCount(),
                i -> PrimordialForgeDialogues.skellakIntro(i, SKELLAK_SOUND_LOCATION))) {
            progress.completeObjective(OBJ_LISTEN_SKELLAK);
            FTBQuestsUtils.completeQuest(player, TRIGGER_QUEST_ID);
            progress.setPhase(PHASE_MEET_MIRGAFF);
            tickMeetMirgaff(player, progress);
            return;
        }

        QuestData quest = QuestingAPI.buildQuest(class_2561.method_43471(TITLE_OUR_WEAPON));
        quest.addObjective(QuestingAPI.objective(class_2561.method_43471(OBJ_LISTEN_SKELLAK), false));
        QuestingAPI.sendQuestToPlayer(player, quest);
    }

    private static void tickMeetMirgaff(class_3222 player, QuestProgress progress) {
        if (isWithin(player, MIRGAFF_LOCATION, MIRGAFF_TRIGGER_RADIUS)) {
            progress.completeObjective(OBJ_MEET_MIRGAFF);
            progress.setPhase(PHASE_LISTEN_MIRGAFF);
            tickListenMirgaff(player, progress);
            return;
        }

        QuestData quest = QuestingAPI.buildQuest(class_2561.method_43471(TITLE_MASTER_OF_FORGE));
        quest.addObjective(QuestingAPI.objective(class_2561.method_43471(OBJ_MEET_MIRGAFF), false));
        quest.setTarget(MIRGAFF_LOCATION.field_1352, MIRGAFF_LOCATION.field_1351, MIRGAFF_LOCATION.field_1350, VAAZ_PRESENT_DIMENSION);
        quest.setPing(MIRGAFF_LOCATION.field_1352, MIRGAFF_LOCATION.field_1351, MIRGAFF_LOCATION.field_1350,
                VAAZ_PRESENT_DIMENSION, MIRGAFF_PING_ICON);
        QuestingAPI.sendQuestToPlayer(player, quest);
    }

    private static void tickListenMirgaff(class_3222 player, QuestProgress progress) {
        if (tickDialogueFlow(player, progress, SEQ_MIRGAFF_FLOW,
                PrimordialForgeDialogues.mirgaffMeetingCount(),
                i -> PrimordialForgeDialogues.mirgaffMeeting(i, MIRGAFF_LOCATION))) {
            progress.completeObjective(OBJ_LISTEN_MIRGAFF);
            FTBQuestsUtils.completeQuest(player, MASTER_QUEST_ID);
            // The timer is armed before tickFinishing runs in this same call, so its countdown
            // starts this tick.
            progress.setTimer(TIMER_FINISH, FINISH_DELAY_TICKS);
            progress.setPhase(PHASE_FINISHING);
            tickFinishing(player, progress);
            return;
        }

        QuestData quest = QuestingAPI.buildQuest(class_2561.method_43471(TITLE_MASTER_OF_FORGE));
        quest.addObjective(QuestingAPI.objective(class_2561.method_43471(OBJ_LISTEN_MIRGAFF), false));
        QuestingAPI.sendQuestToPlayer(player, quest);
    }

    private static void tickFinishing(class_3222 player, QuestProgress progress) {
        // On expiry, the read objective is reset before switching phase so it starts unchecked.
        if (progress.tickTimer(TIMER_FINISH)) {
            progress.setObjectiveCompleted(OBJ_READ_BOOK, false);
            progress.setPhase(PHASE_READ_BOOK);
            tickReadBook(player, progress);
            return;
        }

        // 1-second grace period — keep showing the completed Mirgaff objective
        QuestData quest = QuestingAPI.buildQuest(class_2561.method_43471(TITLE_MASTER_OF_FORGE));
        // Keeps the Mirgaff objective shown as ticked during the grace period.
        quest.addObjective(QuestingAPI.objective(class_2561.method_43471(OBJ_LISTEN_MIRGAFF), true));
        QuestingAPI.sendQuestToPlayer(player, quest);
    }

    private static void tickReadBook(class_3222 player, QuestProgress progress) {
        // onQuestBookOpened sets this objective from outside. The hasTimer check arms the delay
        // only once instead of restarting it every tick. Until it expires, the HUD shows the
        // objective ticked, then dialogue state and the timer are cleared and the quest is
        // finished.
        boolean objectiveComplete = progress.isObjectiveCompleted(OBJ_READ_BOOK);
        if (objectiveComplete) {
            if (!progress.hasTimer(TIMER_FINISH)) {
                progress.setTimer(TIMER_FINISH, FINISH_DELAY_TICKS);
            }
            if (progress.tickTimer(TIMER_FINISH)) {
                clearDialogueState(progress);
                progress.clearTimer(TIMER_FINISH);
                progress.finish();
                QuestingAPI.clearQuestForPlayer(player);
                return;
            }
        }

        QuestData quest = QuestingAPI.buildQuest(class_2561.method_43471(TITLE_MASTER_OF_FORGE));
        quest.addObjective(QuestingAPI.objective(class_2561.method_43471(OBJ_READ_BOOK), objectiveComplete));
        QuestingAPI.sendQuestToPlayer(player, quest);
    }

    // ---- Dialogue helpers ----

    private static boolean tickDialogueFlow(
            class_3222 player,
            QuestProgress progress,
            String flowKey,
            int lineCount,
            IntFunction<TimedDialogue> lineBuilder) {
        // Fixes the gap to DIALOGUE_GAP_TICKS for both flows.
        return ProminentQuestHelper.tickDialogueFlow(player, progress, flowKey, lineCount, lineBuilder, DIALOGUE_GAP_TICKS);
    }

    private static void clearDialogueState(QuestProgress progress) {
        clearFlow(progress, SEQ_SKELLAK_FLOW,  PrimordialForgeDialogues.skellakIntroCount());
        clearFlow(progress, SEQ_MIRGAFF_FLOW,  PrimordialForgeDialogues.mirgaffMeetingCount());
    }

    /**
     * Clears the flow key and each per-line key. For example, lineCount 3 clears flowKey plus
     * flowKey_line_0 to flowKey_line_2, matching the keys tickDialogueFlow builds.
     */
    private static void clearFlow(QuestProgress progress, String flowKey, int lineCount) {
        progress.clearSequence(flowKey);
        for (int i = 0; i < lineCount; i++) {
            progress.clearSequence(flowKey + "_line_" + i);
        }
    }

    /**
     * Same rule as ProminentQuestHelper.isTriggerQuestUnlockedAndIncomplete, bound to
     * TRIGGER_QUEST_ID: in progress counts, available counts only when visible, and any other
     * state does not.
     */
    private static boolean isTriggerQuestUnlockedAndIncomplete(class_3222 player) {
        FTBQuestsUtils.ProgressState state = FTBQuestsUtils.getQuestState(player, TRIGGER_QUEST_ID);
        if (state == FTBQuestsUtils.ProgressState.IN_PROGRESS) return true;
        if (state == FTBQuestsUtils.ProgressState.AVAILABLE) {
            return FTBQuestsUtils.isQuestVisible(player, TRIGGER_QUEST_ID);
        }
        return false;
    }

    private static boolean isInVaazPresent(class_3222 player) {
        // A null player is treated as outside; otherwise the dimension key must equal PHASE_2_VAAZ
        // exactly.
        return player != null && player.method_37908().method_27983().equals(VaazPOI.PHASE_2_VAAZ);
    }

    private static boolean isInSkellakThroneZone(class_3222 player) {
        double y = player.method_23318();
        return player.method_23321() <= SKELLAK_THRONE_MAX_Z
                && y >= SKELLAK_THRONE_MIN_Y
                && y <= SKELLAK_THRONE_MAX_Y;
    }

    private static boolean isWithin(class_3222 player, class_243 location, double radius) {
        // Squared distance is compared with the squared radius, so no square root is taken.
        return player.method_19538().method_1025(location) <= radius * radius;
    }
}
