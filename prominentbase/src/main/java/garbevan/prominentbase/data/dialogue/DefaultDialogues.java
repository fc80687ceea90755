package garbevan.prominentbase.data.dialogue;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * The dialogue an NPC opens by default, keyed by its title translation key.
 */
public final class DefaultDialogues {
    private static final Map<String, class_2960> DIALOGUES = new HashMap<>();

    private DefaultDialogues() {
    }

    public static void register(String titleKey, class_2960 dialogueId) {
        DIALOGUES.put(titleKey, dialogueId);
    }

    /**
     * Null when no dialogue is bound to the key.
     */
    public static class_2960 get(String titleKey) {
        return DIALOGUES.get(titleKey);
    }
}
