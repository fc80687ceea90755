package garbevan.prominent.tutorial;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * The tutorial runs from the first use of the Flameborn Stone until the quest book is opened;
 * kept in PersistentPlayerData.
 */
public final class PlayerTutorial {
    private PlayerTutorial() {
    }

    public static boolean isActive(class_3222 player) {
        return false;
    }

    public static void onTutorialItemUsed(class_3222 player, class_1799 stack) {
    }

    public static void onQuestBookOpened(class_3222 player) {
    }
}
