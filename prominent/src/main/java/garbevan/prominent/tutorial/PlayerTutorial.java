package garbevan.prominent.tutorial;

import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.utils.PersistentPlayerData;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

/**
 * The tutorial runs from the first use of the Flameborn Stone until the quest book is opened;
 * kept in PersistentPlayerData.
 */
public final class PlayerTutorial {
    /**
     * Absent before the first use of the stone, true while the tutorial runs, false after it.
     */
    private static final String NBT_TUTORIAL_ACTIVE = "tutorial_active";

    private PlayerTutorial() {
    }

    public static boolean isActive(class_3222 player) {
        return PersistentPlayerData.get(player).method_10577(NBT_TUTORIAL_ACTIVE);
    }

    public static void onTutorialItemUsed(class_3222 player, class_1799 stack) {
        class_2487 data = PersistentPlayerData.get(player);
        if (stack.method_7909() == ItemRegistry.FLAMEBORN_STONE && !data.method_10545(NBT_TUTORIAL_ACTIVE)) {
            data.method_10556(NBT_TUTORIAL_ACTIVE, true);
            PersistentPlayerData.set(player, data);
        }
    }

    public static void onQuestBookOpened(class_3222 player) {
        class_2487 data = PersistentPlayerData.get(player);
        if (data.method_10577(NBT_TUTORIAL_ACTIVE)) {
            data.method_10556(NBT_TUTORIAL_ACTIVE, false);
            PersistentPlayerData.set(player, data);
        }
    }
}
