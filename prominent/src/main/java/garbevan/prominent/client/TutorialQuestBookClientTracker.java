/*
 * Registers the FTB Quests tutorial quest book tracker on the client, but only when both the
 * ftblibrary and ftbquests mods are loaded.
 */
package garbevan.prominent.client;

import garbevan.prominent.client.compat.ftbquests.TutorialQuestBookClientTrackerImpl;

import net.fabricmc.loader.api.FabricLoader;

public final class TutorialQuestBookClientTracker {
    private TutorialQuestBookClientTracker() {
    }

    public static void register() {
        // Both mods are checked first so that the compat implementation class, which depends on
        // them, is only touched when they are present.
        if (FabricLoader.getInstance().isModLoaded("ftblibrary")
                && FabricLoader.getInstance().isModLoaded("ftbquests")) {
            TutorialQuestBookClientTrackerImpl.register();
        }
    }
}
