/*
 * Checks the challenge world's travel rules. A mounted player sent to the arena brings the horse
 * to ARENA_ENTRY, tagged with MOUNT_TAG_PREFIX plus the player's method_5845. Fatal damage in the
 * arena leaves the player alive at 20 health. The player, a wolf owned by the player and the horse
 * all end up one block above the overworld spawn, at the centre of that block.
 */
package garbevan.prominentbase.mythicchallenge;

import static org.junit.jupiter.api.Assertions.*;

import garbevan.prominentbase.mythicchallenge.utils.MythicChallengeTeleportHelper;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import stubhost.Host;

class MythicChallengeTest {
    @Test
    void deathInChallengeSendsPlayerHomeWithPetAndMount() {
        Host.startServer("prominentbase:mythic_challenge");
        class_3222 player = Host.join("Challenger");
        class_3218 overworld = Host.server().method_30002();
        class_3218 arena = Host.server().method_3847(MythicChallenge.WORLD);
        class_1297 horse = class_1299.field_6139.method_5883(overworld);
        overworld.method_8649(horse);
        player.method_5804(horse);

        MythicChallengeTeleportHelper.teleportPlayerToArena(player, arena);
        assertSame(arena, horse.method_37908());
        assertEquals(MythicChallenge.ARENA_ENTRY, horse.method_19538());
        assertTrue(horse.method_5752().contains(MythicChallengeTeleportHelper.MOUNT_TAG_PREFIX + player.method_5845()));

        class_1493 wolf = class_1299.field_6055.method_5883(arena);
        wolf.method_6174(player.method_5667());
        arena.method_8649(wolf);
        // The player rides the horse again before the hit, which takes far more than the player's
        // health, so LivingEntityMixinDelegate heals the player to max and sends them home.
        player.method_5804(horse);
        player.method_5643(player.method_48923().method_48830(), 100);

        assertTrue(player.method_5805());
        assertEquals(20, player.method_6032());
        class_2338 spawn = overworld.method_43126();
        // A spawn at 0, 64, 0 gives a home of 0.5, 65, 0.5.
        class_243 home = new class_243(spawn.method_10263() + 0.5, spawn.method_10264() + 1, spawn.method_10260() + 0.5);
        for (class_1297 entity : new class_1297[] {player, wolf, horse}) {
            assertSame(overworld, entity.method_37908());
            assertEquals(home, entity.method_19538());
        }
    }
}
