package garbevan.prominent.utils;

import net.minecraft.class_3222;

public final class EraUtils {
    /**
     * The Gumas FTB quest; the Hasturian era begins once Gumas falls.
     */
    private static final String GUMAS_QUEST_ID = "2D24C45915E27222";

    private EraUtils() {
    }

    public static boolean isInHasturianEra(class_3222 player) {
        return FTBQuestsUtils.isQuestCompleted(player, GUMAS_QUEST_ID);
    }
}
