/*
 * Client entry point. It reads the three client-side JSON configs, then registers the quest book
 * tracker, the developer badges, the prison restraint flag and the quest HUD, and logs once done.
 * The configs are loaded before any registration, so handlers that read them later see the file's
 * values rather than the built-in defaults.
 */
package garbevan.prominent;

import garbevan.prominent.client.QuestHudClient;
import garbevan.prominent.client.TutorialQuestBookClientTracker;
import garbevan.prominent.client.UnholyPrisonRestraintClient;
import garbevan.prominent.client.devbadge.ClientDevBadges;
import garbevan.prominent.config.CombatLeapConfig;
import garbevan.prominent.config.FtbQuestsCompatConfig;
import garbevan.prominent.config.NametagSpellbookIconConfig;

import net.fabricmc.api.ClientModInitializer;

public class ProminentClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        NametagSpellbookIconConfig.load();
        FtbQuestsCompatConfig.load();
        CombatLeapConfig.load();

        TutorialQuestBookClientTracker.register();
        ClientDevBadges.register();
        UnholyPrisonRestraintClient.register();
        QuestHudClient.register();

        ProminentLoader.LOGGER.info("Prominent client initialised");
    }
}
