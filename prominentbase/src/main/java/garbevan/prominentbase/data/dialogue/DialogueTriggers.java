package garbevan.prominentbase.data.dialogue;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Actions an NPC dialogue can trigger, by id.
 */
public final class DialogueTriggers {
    private static final Map<class_2960, Consumer<class_3222>> TRIGGERS = new HashMap<>();

    private DialogueTriggers() {
    }

    public static void register(class_2960 id, Consumer<class_3222> trigger) {
        TRIGGERS.put(id, trigger);
    }

    /**
     * Runs the trigger for the player; false when no trigger has this id.
     */
    public static boolean run(class_2960 id, class_3222 player) {
        Consumer<class_3222> trigger = TRIGGERS.get(id);
        if (trigger == null) {
            return false;
        }
        trigger.accept(player);
        return true;
    }
}
