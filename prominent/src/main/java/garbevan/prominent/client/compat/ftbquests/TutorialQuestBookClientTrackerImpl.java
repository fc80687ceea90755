/*
 * Tells the server, once every 10 client ticks, that the quest book is open, for as long as a
 * QuestScreen is shown inside an IScreenWrapper and field_1724 is present. The packet is empty;
 * only its channel carries meaning.
 */
package garbevan.prominent.client.compat.ftbquests;

import dev.ftb.mods.ftblibrary.ui.IScreenWrapper;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;

import garbevan.prominent.network.ProminentNetworking;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class TutorialQuestBookClientTrackerImpl {
    /**
     * Counts down once per tick; zero means the next tick with the screen open sends a packet.
     */
    private static int sendCooldownTicks;

    private TutorialQuestBookClientTrackerImpl() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(TutorialQuestBookClientTrackerImpl::tick);
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> sendCooldownTicks = 0);
    }

    private static void tick(class_310 client) {
        boolean questScreenOpen = isQuestScreen(client.field_1755);
        if (sendCooldownTicks > 0) {
            sendCooldownTicks--;
        }

        // After a send sets the count to 10, ten decrements bring it back to 0, so a screen held
        // open resends every 10 ticks.
        if (questScreenOpen && client.field_1724 != null && sendCooldownTicks == 0) {
            class_2540 buf = PacketByteBufs.create();
            ClientPlayNetworking.send(ProminentNetworking.TUTORIAL_QUEST_BOOK_OPENED, buf);
            sendCooldownTicks = 10;
        } else if (!questScreenOpen) {
            sendCooldownTicks = 0;
        }
    }

    private static boolean isQuestScreen(class_437 screen) {
        return screen instanceof IScreenWrapper wrapper && wrapper.getGui() instanceof QuestScreen;
    }
}
