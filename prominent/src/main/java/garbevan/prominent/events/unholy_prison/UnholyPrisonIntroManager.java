/*
 * Runs a one-time intro for survival-mode players in the Unholy Prison dimension. Each server
 * tick, a player with a countdown in INTRO_TICKS_LEFT has it decreased, and gets a restraint-off
 * packet when it ends. Otherwise, a survival player in the prison without the saved seen flag gets
 * the flag written to persistent data, a 200-tick countdown and a restraint-on packet.
 * shouldSuppressInteractions reports whether a countdown is running, and register hooks the tick
 * and disconnect events.
 */
package garbevan.prominent.events.unholy_prison;

import garbevan.prominent.network.ProminentNetworking;
import garbevan.prominent.utils.PersistentPlayerData;
import garbevan.prominent.utils.VaazDimensionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1934;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The first time a survival player is in the Unholy Prison, a 200-tick intro restrains them.
 * Lethal damage in the prison is turned away.
 */
public final class UnholyPrisonIntroManager {
    private static final int INTRO_TICKS = 200;
    private static final String NBT_INTRO_SEEN = "unholy_prison_intro_seen";
    /**
     * Held in memory only: countdowns are lost on restart, while the seen flag persists, so an
     * interrupted intro is not replayed.
     */
    private static final Map<UUID, Integer> INTRO_TICKS_LEFT = new HashMap<>();

    private UnholyPrisonIntroManager() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(UnholyPrisonIntroManager::tick);
        // No restraint-off packet is sent here; the player is simply forgotten, and the saved seen
        // flag keeps the intro from starting again on rejoin.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> INTRO_TICKS_LEFT.remove(handler.field_14140.method_5667()));
    }

    private static void tick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            Integer left = INTRO_TICKS_LEFT.get(player.method_5667());
            if (left != null) {
                // A fresh 200 counts down to 1 over the next 199 ticks, and the tick after that
                // removes the entry and lifts the restraint, which is 200 ticks after the start.
                if (left > 1) {
                    INTRO_TICKS_LEFT.put(player.method_5667(), left - 1);
                } else {
                    INTRO_TICKS_LEFT.remove(player.method_5667());
                    sendRestraint(player, false);
                }
                // A player with a running countdown skips the start checks, so the intro cannot
                // restart while it runs.
                continue;
            }
            if (player.field_13974.method_14257() != class_1934.field_9215 || !isInUnholyPrison(player)) {
                continue;
            }
            class_2487 data = PersistentPlayerData.get(player);
            if (data.method_10577(NBT_INTRO_SEEN)) {
                continue;
            }
            // The flag is saved before the countdown starts, so the intro begins at most once per
            // player even if the countdown is cut short.
            data.method_10556(NBT_INTRO_SEEN, true);
            PersistentPlayerData.set(player, data);
            INTRO_TICKS_LEFT.put(player.method_5667(), INTRO_TICKS);
            sendRestraint(player, true);
        }
    }

    private static void sendRestraint(class_3222 player, boolean restrained) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(restrained);
        ServerPlayNetworking.send(player, ProminentNetworking.UNHOLY_PRISON_RESTRAINT, buf);
    }

    public static boolean isInUnholyPrison(class_3222 player) {
        return VaazDimensionUtils.isUnholyPrisonDimension(player.method_37908().method_27983().method_29177());
    }

    public static boolean shouldSuppressInteractions(class_3222 player) {
        return INTRO_TICKS_LEFT.containsKey(player.method_5667());
    }

    public static void rescueFromLethalDamage(class_3222 player) {
        // Refills health to the maximum instead of blocking the damage itself.
        player.method_6033(player.method_6063());
    }
}
