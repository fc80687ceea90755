package garbevan.prominent.dialogue;

import net.minecraft.class_243;

/**
 * A line that lasts durationTicks; its sound plays at soundLocation when that is not null.
 */
public record TimedDialogue(DialogueSpeaker speaker, DialogueLine line, int durationTicks, class_243 soundLocation) {
}
