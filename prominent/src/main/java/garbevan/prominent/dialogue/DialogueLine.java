package garbevan.prominent.dialogue;

import net.minecraft.class_2561;
import net.minecraft.class_3414;

/**
 * A line of dialogue text with an optional sound. An interrupting line stops the previous line's
 * sound first.
 */
public record DialogueLine(class_2561 text, class_3414 sound, boolean interrupts) {
    public static DialogueLine translatable(String key) {
        return new DialogueLine(class_2561.method_43471(key), null, false);
    }

    public DialogueLine withSound(class_3414 sound) {
        return new DialogueLine(text, sound, interrupts);
    }

    public DialogueLine interrupting() {
        return new DialogueLine(text, sound, true);
    }
}
