/*
 * Gives a soulbound barrel item to each player who took part in killing an Arachne. A damage
 * listener records, per Arachne entity, the UUIDs of players who hit it or were hit by it, in a
 * shared weak-keyed map. When that Arachne dies, the death listener takes its recorded set out of
 * the map, adds the killer and nearby players, and grants each online participant one barrel.
 * Challenge worlds and players who already hold a barrel get nothing.
 */
package garbevan.prominent.events.primordial_forge;

import garbevan.prominent.recovery.RelicRecoveryManager;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.soulbinding.Soulbound;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class ArachneBarrelDrop {
    private static final String ARACHNE_ENTITY_ID = "derelict:arachne";
    private static final double NEARBY_PARTICIPANT_RANGE = 48.0D;
    /**
     * Weak keys let entries for Arachnes that are never killed be dropped once the entity itself
     * is no longer referenced. Insertion-ordered sets keep grant order stable.
     */
    private static final Map<class_1309, Set<UUID>> ENGAGED_PLAYER_IDS = new WeakHashMap<>();

    private ArachneBarrelDrop() {
    }

    public static void register() {
        // Records engagement in both directions: a player hitting an Arachne, or an Arachne
        // hitting a player. Both branches return true, so the listener never cancels damage.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (isArachne(entity)) {
                class_1297 sourceEntity = source.method_5529();
                if (sourceEntity instanceof class_3222 player) {
                    engagedPlayerIds(entity).add(player.method_5667());
                    return true;
                }
            }

            if (entity instanceof class_3222 player) {
                class_1297 sourceEntity = source.method_5529();
                if (sourceEntity instanceof class_1309 attacker && isArachne(attacker)) {
                    engagedPlayerIds(attacker).add(player.method_5667());
                }
            }

            return true;
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!isArachne(entity)) {
                return;
            }

            if (!(entity.method_37908() instanceof class_3218 world)) {
                return;
            }
            if (MythicChallenge.isChallengeWorld(world)) {
                return;
            }

            Set<UUID> participantIds = new LinkedHashSet<>();
            // Removing, not just reading, frees the entry as soon as the Arachne dies. The set
            // absorbs duplicates, so a player who is engaged, the killer and nearby still gets one
            // grant.
            Set<UUID> engaged = ENGAGED_PLAYER_IDS.remove(entity);
            if (engaged != null) {
                participantIds.addAll(engaged);
            }

            class_1297 sourceEntity = source.method_5529();
            if (sourceEntity instanceof class_3222 killer) {
                participantIds.add(killer.method_5667());
            }

            // Compares squared distances: a player 40 blocks away (1600 ≤ 2304) counts, one at 50
            // blocks (2500) does not.
            for (class_3222 nearby : world.method_18766(player ->
                    !player.method_7325() && player.method_5858(entity) <= NEARBY_PARTICIPANT_RANGE * NEARBY_PARTICIPANT_RANGE)) {
                participantIds.add(nearby.method_5667());
            }

            // UUIDs are resolved through the server's player list; players who have gone offline
            // resolve to null and are skipped.
            participantIds.stream()
                    .map(id -> world.method_8503().method_3760().method_14602(id))
                    .filter(player -> player != null)
                    .forEach(ArachneBarrelDrop::grantBarrel);
        });
    }

    private static Set<UUID> engagedPlayerIds(class_1309 arachne) {
        return ENGAGED_PLAYER_IDS.computeIfAbsent(arachne, ignored -> new LinkedHashSet<>());
    }

    private static void grantBarrel(class_3222 player) {
        if (player.method_7337()) {
            return;
        }

        // Both inventories are scanned so a player who stored the barrel elsewhere is not given a
        // second one.
        if (hasBarrel(player.method_31548()) || hasBarrel(player.method_7274())) {
            return;
        }

        class_1799 relic = new class_1799(ItemRegistry.BARREL_OF_BEER);
        Soulbound.soulbind(relic, player);
        RelicRecoveryManager.grantOrFlagRelic(player, relic);
    }

    private static boolean hasBarrel(class_1263 inventory) {
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (inventory.method_5438(slot).method_31574(ItemRegistry.BARREL_OF_BEER)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on the registry id of the entity's type, so only living entities of that exact type
     * count.
     */
    private static boolean isArachne(class_1297 entity) {
        return entity instanceof class_1309
                && ARACHNE_ENTITY_ID.equals(class_7923.field_41177.method_10221(entity.method_5864()).toString());
    }
}
