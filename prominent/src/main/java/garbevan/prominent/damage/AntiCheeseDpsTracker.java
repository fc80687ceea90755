/*
 * Watches player damage in challenge worlds. Once a player deals 60000 or more to one target
 * within a 20-tick sliding window, that player's death is scheduled 60 to 100 ticks later.
 * recordHit feeds ring buffers kept per attacker and per target. The end-of-tick handler advances
 * a private tick counter, applies deaths that are due and, every 20 ticks, drops idle windows.
 * register must be called for the counter and the settling to run.
 */
package garbevan.prominent.damage;

import garbevan.prominent.registry.DamageTypeRegistry;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class AntiCheeseDpsTracker {
    private static final float BURST_LIMIT = 60000.0f;
    private static final int BURST_WINDOW = 20;
    private static final int SETTLE_MIN_TICKS = 60;
    private static final int SETTLE_MAX_TICKS = 100;
    private static final Map<UUID, Map<UUID, HitWindow>> HIT_WINDOWS = new HashMap<>();
    private static final Map<UUID, Long> SETTLING = new HashMap<>();

    /**
     * Counts END_SERVER_TICK calls since register, not world time; both hit windows and settle
     * deadlines are measured in it.
     */
    private static long currentServerTick;

    private AntiCheeseDpsTracker() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(AntiCheeseDpsTracker::tickServer);
    }

    /**
     * Checks the attacking entity first, then the direct source, and returns null when neither is
     * a server player.
     */
    public static class_3222 getAttackingPlayer(class_1282 source) {
        class_1297 attacker = source.method_5529();
        if (attacker instanceof class_3222 player) return player;

        class_1297 directSource = source.method_5526();
        if (directSource instanceof class_3222 player) return player;

        return null;
    }

    public static void recordHit(class_3222 attacker, class_1297 target, float amount) {
        // Zero or negative damage and creative attackers are ignored, as are hits on a target in
        // another world.
        if (amount <= 0.0f || attacker.method_7337()) {
            return;
        }

        if (!MythicChallenge.isChallengeWorld(attacker.method_37908())) {
            return;
        }

        if (attacker.method_37908() != target.method_37908()) {
            return;
        }

        UUID attackerId = attacker.method_5667();
        // A player already waiting to settle records nothing more, so the deadline set by the
        // first burst is never pushed back.
        if (SETTLING.containsKey(attackerId)) {
            return;
        }

        Map<UUID, HitWindow> targets = HIT_WINDOWS.computeIfAbsent(attackerId, ignored -> new HashMap<>());
        HitWindow window = targets.computeIfAbsent(target.method_5667(), ignored -> new HitWindow());

        float burstDamage = window.add(currentServerTick, amount);
        if (burstDamage >= BURST_LIMIT) {
            // The delay is 60 + nextInt(41), which falls between 60 and 100 inclusive.
            long delay = SETTLE_MIN_TICKS + attacker.method_6051().method_43048(SETTLE_MAX_TICKS - SETTLE_MIN_TICKS + 1);
            SETTLING.put(attackerId, currentServerTick + delay);
            // Dropping all of the attacker's windows means tracking starts from empty for them
            // afterwards.
            HIT_WINDOWS.remove(attackerId);
        }
    }

    private static void tickServer(MinecraftServer server) {
        currentServerTick++;
        settle(server);

        if (currentServerTick % BURST_WINDOW == 0L) {
            pruneHitWindows();
        }
    }

    private static void settle(MinecraftServer server) {
        if (SETTLING.isEmpty()) return;

        Iterator<Map.Entry<UUID, Long>> iterator = SETTLING.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Long> entry = iterator.next();
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            // Offline, dead or creative players are removed without damage, which cancels their
            // pending death.
            if (player == null || !player.method_5805() || player.method_7337()) {
                iterator.remove();
                continue;
            }

            if (currentServerTick < entry.getValue()) continue;

            iterator.remove();
            // 1.0E9 damage of the TRIPPED_AND_FELL type far exceeds any normal health pool.
            player.method_5643(player.method_48923().method_48795(DamageTypeRegistry.TRIPPED_AND_FELL), 1.0E9f);
        }
    }

    private static void pruneHitWindows() {
        if (HIT_WINDOWS.isEmpty()) return;

        Iterator<Map.Entry<UUID, Map<UUID, HitWindow>>> iterator = HIT_WINDOWS.entrySet().iterator();
        while (iterator.hasNext()) {
            Map<UUID, HitWindow> targets = iterator.next().getValue();
            targets.values().removeIf(window -> window.isStale(currentServerTick));
            if (targets.isEmpty()) iterator.remove();
        }
    }

    /**
     * Ring buffer of 20 per-tick damage sums indexed by tick % 20; total holds the sum of the live
     * slots.
     */
    private static final class HitWindow {
        private final float[] slots = new float[BURST_WINDOW];
        /**
         * Starting at -20 sends the first add through the full-clear branch.
         */
        private long lastTick = -BURST_WINDOW;
        private float total;

        float add(long tick, float amount) {
            // Example: last hit at tick 100, new hit at tick 103. Slots 1, 2 and 3, holding ticks
            // 81 to 83, are subtracted and zeroed before adding. A hit at tick 120 or later clears
            // everything.
            if (tick - lastTick >= BURST_WINDOW) {
                Arrays.fill(slots, 0.0f);
                total = 0.0f;
            } else {
                for (long expired = lastTick + 1L; expired <= tick; expired++) {
                    int slot = (int) (expired % BURST_WINDOW);
                    total -= slots[slot];
                    slots[slot] = 0.0f;
                }
            }

            lastTick = tick;
            int slot = (int) (tick % BURST_WINDOW);
            slots[slot] += amount;
            total += amount;
            return total;
        }

        /**
         * A window is stale once 20 ticks have passed since its last hit, the same test add uses
         * to clear the buffer.
         */
        boolean isStale(long tick) {
            return tick - lastTick >= BURST_WINDOW;
        }
    }
}
