package garbevan.prominent.network;

import garbevan.prominent.events.primordial_forge.PrimordialForgeQuest;
import garbevan.prominent.tutorial.PlayerTutorial;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

/**
 * Channel ids of the mod's packets, and the server receiver of the quest-book packet.
 */
public final class ProminentNetworking {
    /** C2S: the client's quest book is open. */
    public static final class_2960 TUTORIAL_QUEST_BOOK_OPENED = new class_2960("prominent", "tutorial_quest_book_opened");
    /** S2C: the quest shown on the HUD (title, objectives, target, ping); empty clears it. */
    public static final class_2960 QUEST_SYNC = new class_2960("prominent", "quest_sync");
    /** S2C: the Unholy Prison restraint on or off. */
    public static final class_2960 UNHOLY_PRISON_RESTRAINT = new class_2960("prominent", "unholy_prison_restraint");

    private ProminentNetworking() {
    }

    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(TUTORIAL_QUEST_BOOK_OPENED, (server, player, handler, buf, sender) ->
                server.execute(() -> {
                    PlayerTutorial.onQuestBookOpened(player);
                    PrimordialForgeQuest.onQuestBookOpened(player);
                }));
    }
}
