package garbevan.prominent.dialogue;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Who says a dialogue line: a name, a head id, and whether the line is heard in the mind
 * (telepathic lines show in italics).
 */
public record DialogueSpeaker(class_2561 name, class_2960 head, boolean isTelepathic) {
    public static DialogueSpeaker enemy(class_2561 name, class_2960 head) {
        return new DialogueSpeaker(name, head, false);
    }

    public DialogueSpeaker telepathic() {
        return new DialogueSpeaker(name, head, true);
    }
}
