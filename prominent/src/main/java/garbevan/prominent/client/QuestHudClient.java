/*
 * Receives quest snapshots on the quest sync channel and draws them in the top-left corner on each
 * HUD frame. It draws the title, one row per objective, then optional rows for the quest target
 * and a ping when they lie in the player's current dimension. The only state is the last received
 * quest, replaced by each packet and dropped on disconnect.
 */
package garbevan.prominent.client;

import garbevan.prominent.network.ProminentNetworking;
import garbevan.prominent.questing.backend.QuestData;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

/**
 * Client side of the quest HUD: keeps the last quest the server sent and draws it.
 */
public final class QuestHudClient {
    /**
     * Pixel offset from the screen's top-left corner; with LINE as the row height, rows land at y
     * = 4, 14, 24 and so on.
     */
    private static final int MARGIN = 4;
    private static final int LINE = 10;
    private static QuestData quest;

    private QuestHudClient() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(ProminentNetworking.QUEST_SYNC, (client, handler, buf, sender) -> {
            // The packet is decoded on the networking thread, and only the result is handed to the
            // client thread where render reads quest. An empty buffer clears the HUD.
            QuestData received = buf.readableBytes() > 0 ? QuestData.read(buf) : null;
            client.execute(() -> quest = received);
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> quest = null);
        HudRenderCallback.EVENT.register(QuestHudClient::render);
    }

    private static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (quest == null || player == null) {
            return;
        }
        int y = MARGIN;
        context.method_51439(client.field_1772, quest.getTitle(), MARGIN, y, 0xFFFFFF, true);
        for (QuestData.Objective objective : quest.getObjectives()) {
            y += LINE;
            String mark = objective.done() ? "hud.prominent.quest.done" : "hud.prominent.quest.todo";
            context.method_51439(client.field_1772, class_2561.method_43471(mark).method_27693(" ").method_10852(objective.text()),
                    MARGIN, y, objective.done() ? 0x55FF55 : 0xFFFFFF, true);
        }
        String dimension = player.method_37908().method_27983().method_29177().toString();
        QuestData.Target target = quest.getTarget();
        // The target's dimension string must equal the player's current dimension id, so a target
        // in another dimension is hidden rather than shown with a distance that means nothing.
        if (target != null && target.dimension().equals(dimension)) {
            y += LINE;
            context.method_51439(client.field_1772, distance(player, target.x(), target.y(), target.z()), MARGIN, y, 0xFFFFFF, true);
        }
        QuestData.Ping ping = quest.getPing();
        if (ping != null && ping.dimension().equals(dimension)) {
            y += LINE;
            context.method_51439(client.field_1772, class_2561.method_43470(ping.icon() + " ").method_10852(distance(player, ping.x(), ping.y(), ping.z())),
                    MARGIN, y, 0xFFFF55, true);
        }
    }

    private static class_2561 distance(class_746 player, double x, double y, double z) {
        // Straight-line distance from the player's position, rounded to the nearest whole number:
        // 12.4 shows as 12, 12.5 as 13.
        return class_2561.method_43469("hud.prominent.quest.distance", (int) Math.round(player.method_19538().method_1022(new class_243(x, y, z))));
    }
}
