/*
 * Maps ids to player predicates that dialogues check. register replaces any predicate already
 * stored under the same id, and test answers false for an id that was never registered, without
 * calling anything.
 */
package garbevan.prominentbase.data.dialogue;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Conditions an NPC dialogue can test, by id.
 */
public final class DialogueConditions {
    private static final Map<class_2960, Predicate<class_3222>> CONDITIONS = new HashMap<>();

    private DialogueConditions() {
    }

    public static void register(class_2960 id, Predicate<class_3222> condition) {
        CONDITIONS.put(id, condition);
    }

    /**
     * An unknown id answers false.
     */
    public static boolean test(class_2960 id, class_3222 player) {
        Predicate<class_3222> condition = CONDITIONS.get(id);
        return condition != null && condition.test(player);
    }
}
