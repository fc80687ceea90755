package garbevan.prominentbase.mythicchallenge.utils;

import com.google.common.collect.Lists;

import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import java.util.UUID;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1676;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;
import net.minecraft.class_6025;
import net.minecraft.class_8046;

public class MythicChallengeTeleportHelper {

    /**
     * The full tag is this prefix followed by the player's UUID string. Tagging, matching and
     * removal must all build it the same way or the fallback check stops matching.
     */
    public static final String MOUNT_TAG_PREFIX = "prominent.challenge_mount_";

    /**
     * Checks if an entity is the player's pet, mount, or tamed animal such that it should be rescued.
     *
     * @param entity The entity to verify.
     * @param playerUuid The UUID of the player.
     * @return true if the entity is owned by the player.
     */
    public static boolean isPlayerPetOrMount(class_1297 entity, UUID playerUuid) {
        // Ignore projectiles, items, and experience orbs
        if (entity instanceof class_1676) return false;
        if (entity instanceof class_1542) return false;
        if (entity instanceof class_1303) return false;

        // 1. Riding/Vehicle check (fastest and most direct).
        if (entity.method_5817()) {
            // Every passenger is checked, so the player need not be the first rider.
            for (class_1297 passenger : entity.method_5685()) {
                if (passenger.method_5667().equals(playerUuid)) {
                    return true;
                }
            }
        }

        // 2. Tameable entities (dogs, wolves, cats, parrots)
        if (entity instanceof class_6025 tameable) {
            // equals is called on playerUuid so that an entity with no owner id gives false
            // instead of throwing.
            if (playerUuid.equals(tameable.method_6139())) {
                return true;
            }
        }

        // 3. Entities with an owner entity (like summoned minions)
        if (entity instanceof class_8046 ownable) {
            // An entity that has no owner is skipped here.
            if (ownable.method_24921() != null && playerUuid.equals(ownable.method_24921().method_5667())) {
                return true;
            }
        }

        // 4. Fallback: Entity explicitly tagged by prominent previously as a mount
        if (entity.method_5752().contains(MOUNT_TAG_PREFIX + playerUuid.toString())) {
            return true;
        }

        return false;
    }

    /**
     * Teleports a player to the challenge arena alongside their current mount, which gets tagged as theirs.
     */
    public static void teleportPlayerToArena(class_3222 player, class_3218 challengeWorld) {
        class_1297 vehicle = player.method_5854();
        if (vehicle != null) {
            // The player is dismounted before the vehicle is tagged, and each is moved by its own
            // teleport call. The tag lets the later sweep still find the vehicle.
            player.method_5848();
            vehicle.method_5780(MOUNT_TAG_PREFIX + player.method_5845());
            FabricDimensions.teleport(vehicle, challengeWorld, new class_5454(
                    MythicChallenge.ARENA_ENTRY, class_243.field_1353, vehicle.method_36454(), vehicle.method_36455()));
        }
        
        FabricDimensions.teleport(player, challengeWorld, new class_5454(
                MythicChallenge.ARENA_ENTRY, class_243.field_1353, player.method_36454(), player.method_36455()));
    }

    /**
     * Performs a sweep across a world to move the player's pets/mounts left in it to the given spawn position
     * in the overworld, removing their mount tag.
     */
    public static void rescuePlayerPets(class_3218 challengeWorld, UUID playerUuid, class_3218 overworld, class_2338 spawnPos) {
        // Find all entities in the challenge world owned by this player. The world's live view is
        // copied first, since each teleport takes a pet out of it.
        for (class_1297 pet : Lists.newArrayList(challengeWorld.method_27909())) {
            if (isPlayerPetOrMount(pet, playerUuid)) {
                // Drop any riders before teleporting
                if (pet.method_5817()) {
                    // Riders are removed first so the pet is teleported on its own.
                    pet.method_5772();
                }
                
                // The tag is removed before the move: a move between worlds carries on a copy of the
                // entity, which takes its tags from this one.
                pet.method_5738(MOUNT_TAG_PREFIX + playerUuid.toString());
                FabricDimensions.teleport(pet, overworld, new class_5454(
                        // Position above spawn pos with zero velocity
                        new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1, spawnPos.method_10260() + 0.5),
                        class_243.field_1353, pet.method_36454(), pet.method_36455()));
            }
        }
    }

    /**
     * Teleports a player out of the challenge arena back to the overworld along with their mount and any pets 
     * that are loaded in the world instance.
     */
    public static void teleportPlayerOut(class_3222 player, class_3218 overworld, class_2338 spawnPos) {
        // 1. Sweep the player's current world for their pets and mounts
        if (player.method_37908() instanceof class_3218 challengeWorld) {
            // This must run before the player is moved, while method_37908 still returns the arena
            // world.
            rescuePlayerPets(challengeWorld, player.method_5667(), overworld, spawnPos);
        }

        // 2. Teleport the player's current mount
        class_1297 vehicle = player.method_5854();
        if (vehicle != null) {
            player.method_5848();
            FabricDimensions.teleport(vehicle, overworld, new class_5454(
                    new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1, spawnPos.method_10260() + 0.5),
                    class_243.field_1353, vehicle.method_36454(), vehicle.method_36455()));
        }
        
        // The player is moved last, to the same spot as the pets and the vehicle.
        FabricDimensions.teleport(player, overworld, new class_5454(
                new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1, spawnPos.method_10260() + 0.5),
                class_243.field_1353, player.method_36454(), player.method_36455()));
    }
}
