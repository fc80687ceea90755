/*
 * Common entry point, run once when the mod starts. It first swaps in the interaction lock config
 * from its file. It then registers the content registries (items, sounds, effects, attributes,
 * stats, entities), then networking, questing and the developer badge hooks, and last the event
 * handlers and quests, logging when all calls have returned. The order of the calls here is the
 * order in which each part is set up.
 */
package garbevan.prominent;

import garbevan.prominent.api.questing.QuestingAPI;
import garbevan.prominent.config.InteractionLockConfig;
import garbevan.prominent.damage.AntiCheeseDpsTracker;
import garbevan.prominent.devbadge.DevBadgeServer;
import garbevan.prominent.dialogue.GuildLeaderDialogue;
import garbevan.prominent.events.VaazInteractionEventHandler;
import garbevan.prominent.events.gumas.GumasEncounterManager;
import garbevan.prominent.events.primordial_forge.ArachneBarrelDrop;
import garbevan.prominent.events.primordial_forge.PrimordialForgeQuest;
import garbevan.prominent.events.unholy_prison.UnholyPrisonIntroManager;
import garbevan.prominent.network.ProminentNetworking;
import garbevan.prominent.player.VaazAccessEnforcer;
import garbevan.prominent.recovery.RelicRecoveryQuest;
import garbevan.prominent.registry.AttributeRegistry;
import garbevan.prominent.registry.EffectRegistry;
import garbevan.prominent.registry.EntityRegistry;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.registry.SoundRegistry;
import garbevan.prominent.registry.StatRegistry;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProminentLoader implements ModInitializer {
    /**
     * Shared logger under the name prominent, also used by config loading to report parse and
     * write failures.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("prominent");
    /**
     * Defaults until onInitialize loads config/prominent/interaction_lock.json.
     */
    public static InteractionLockConfig InteractionConfig = new InteractionLockConfig();

    @Override
    public void onInitialize() {
        // Replaced before any handler below is registered. It is a plain mutable static field, so
        // code that reads it at event time gets the loaded values, while anything that kept a
        // reference to the earlier object still holds the defaults.
        InteractionConfig = InteractionLockConfig.load();

        ItemRegistry.register();
        SoundRegistry.register();
        EffectRegistry.register();
        AttributeRegistry.register();
        StatRegistry.register();
        EntityRegistry.register();

        ProminentNetworking.register();
        QuestingAPI.register();
        DevBadgeServer.register();

        VaazInteractionEventHandler.register();
        VaazAccessEnforcer.register();
        GumasEncounterManager.register();
        UnholyPrisonIntroManager.register();
        AntiCheeseDpsTracker.register();
        ArachneBarrelDrop.register();
        PrimordialForgeQuest.register();
        RelicRecoveryQuest.register();
        GuildLeaderDialogue.register();

        LOGGER.info("Prominent initialised");
    }
}
