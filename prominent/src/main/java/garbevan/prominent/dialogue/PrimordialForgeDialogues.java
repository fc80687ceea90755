/*
 * Builds the numbered lines of two scripted conversations, Skellak's intro and Mirgaff's meeting,
 * as TimedDialogue values. Callers ask for a count and then fetch lines by zero-based index. Each
 * count is the length of the matching SoundRegistry array, so text keys and sounds stay in step
 * with that array.
 */
package garbevan.prominent.dialogue;

import garbevan.prominent.registry.SoundRegistry;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3414;

/**
 * Skellak's intro and Mirgaff's meeting: 100-tick lines, each with its own sound, played from the
 * location the quest passes in.
 */
public final class PrimordialForgeDialogues {
    /**
     * Every line lasts 100 ticks, whatever the length of its text or sound.
     */
    private static final int LINE_TICKS = 100;
    private static final DialogueSpeaker SKELLAK = new DialogueSpeaker(
            class_2561.method_43471("dialogue.primordial_forge.skellak.name"), DialogueHeads.SKELLAK, false);
    private static final DialogueSpeaker MIRGAFF = new DialogueSpeaker(
            class_2561.method_43471("dialogue.primordial_forge.mirgaff.name"), DialogueHeads.MIRGAFF, false);

    private PrimordialForgeDialogues() {
    }

    public static int skellakIntroCount() {
        return SoundRegistry.SKELLAK_INTRO.length;
    }

    public static TimedDialogue skellakIntro(int index, class_243 location) {
        // Index 0 maps to the key suffix .1 and to SKELLAK_INTRO[0]; an index outside 0..count-1
        // throws ArrayIndexOutOfBoundsException from the array read.
        return line(SKELLAK, "dialogue.primordial_forge.skellak." + (index + 1), SoundRegistry.SKELLAK_INTRO[index], location);
    }

    public static int mirgaffMeetingCount() {
        return SoundRegistry.MIRGAFF_MEETING.length;
    }

    public static TimedDialogue mirgaffMeeting(int index, class_243 location) {
        return line(MIRGAFF, "dialogue.primordial_forge.mirgaff." + (index + 1), SoundRegistry.MIRGAFF_MEETING[index], location);
    }

    private static TimedDialogue line(DialogueSpeaker speaker, String key, class_3414 sound, class_243 location) {
        return new TimedDialogue(speaker, DialogueLine.translatable(key).withSound(sound), LINE_TICKS, location);
    }
}
