/*
 * Runs a scripted encounter for each player that ends with a teleport into the glassocean
 * dimension and a boss spawned behind them. tryStart checks quest progress and the current
 * dimension, picks and saves a random spawn point, and queues an EncounterState. The end-of-tick
 * handler then walks each queued player through dialogue, effects, teleport and finale, counting
 * delays in ticks. Spawn coordinates and the boss UUID are kept in persistent player data. A
 * player who finished the first quest but not the boss quest is sent back to the saved spot, and a
 * player's death near the boss can restore its health.
 */
package garbevan.prominent.events.gumas;

import garbevan.prominent.dialogue.DialogueHeads;
import garbevan.prominent.dialogue.DialogueLine;
import garbevan.prominent.dialogue.DialogueManager;
import garbevan.prominent.dialogue.DialogueSpeaker;
import garbevan.prominent.registry.SoundRegistry;
import garbevan.prominent.utils.FTBQuestsUtils;
import garbevan.prominent.utils.HasturianTeleport;
import garbevan.prominent.utils.PersistentPlayerData;
import garbevan.prominent.utils.VaazDimensionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class GumasEncounterManager {
    private static final String INITIAL_QUEST_ID = "440126C71C47DB94";
    private static final String INITIAL_TASK_ID = "449870D454BEB253";
    private static final String GUMAS_QUEST_ID = "2D24C45915E27222";
    private static final class_5321<class_1937> GLASS_OCEAN_KEY = class_5321.method_29179(
            class_7924.field_41223,
            new class_2960("spellbladenext", "glassocean")
    );
    private static final DialogueSpeaker GUMAS_SPEAKER = DialogueSpeaker.enemy(
                    class_2561.method_43471("dialogue.gumas.name").method_27692(class_124.field_1063),
                    DialogueHeads.GUMAS
            )
            .telepathic();

    private static final String NBT_GUMAS_SPAWN_X = "gumas_spawn_x";
    private static final String NBT_GUMAS_SPAWN_Z = "gumas_spawn_z";
    private static final String NBT_GUMAS_BOSS_UUID = "gumas_boss_uuid";

    private static final int ONE_SECOND_TICKS = 20;
    private static final int HALF_SECOND_TICKS = ONE_SECOND_TICKS / 2;
    private static final int SPLIT_DELAY_TICKS = 4;
    private static final int ONE_AND_A_HALF_SECOND_TICKS = ONE_SECOND_TICKS + HALF_SECOND_TICKS;
    private static final int INITIAL_DELAY_TICKS = ONE_SECOND_TICKS * 2;

    /**
     * 30 ticks times three gives 90 ticks between the teleport and the third line.
     */
    private static final int POST_TELEPORT_DELAY_TICKS = ONE_AND_A_HALF_SECOND_TICKS * 3;

    /**
     * From tryStart to the finale the delays add up to 900 ticks: 40, 140, 160, 20, 90, 180, 120,
     * 102 and 48.
     */
    private static final int DIALOGUE_1_DURATION_TICKS = ONE_SECOND_TICKS * 6;
    private static final int DIALOGUE_2_DURATION_TICKS = ONE_SECOND_TICKS * 8;
    private static final int DIALOGUE_3_DURATION_TICKS = ONE_SECOND_TICKS * 14;
    private static final int DIALOGUE_3_SPLIT_TICKS = ONE_SECOND_TICKS * 9;
    private static final int DIALOGUE_3_REMAINDER_TICKS = DIALOGUE_3_DURATION_TICKS - DIALOGUE_3_SPLIT_TICKS;
    private static final int DIALOGUE_4_DURATION_TICKS = ONE_SECOND_TICKS * 7;
    private static final int DIALOGUE_4_SPLIT_TICKS = 102;
    /**
     * 140 minus 102 leaves 38 ticks, and the half second added in tickServer makes 48.
     */
    private static final int DIALOGUE_4_REMAINDER_TICKS = DIALOGUE_4_DURATION_TICKS - DIALOGUE_4_SPLIT_TICKS;
    private static final double GLASS_OCEAN_Y = 66.0;
    private static final double GUMAS_SPAWN_DISTANCE = 5.0;
    private static final double GUMAS_RESET_RADIUS = 64.0;
    /**
     * 4096, so distance checks compare squared distances and need no square root.
     */
    private static final double GUMAS_RESET_RADIUS_SQUARED = GUMAS_RESET_RADIUS * GUMAS_RESET_RADIUS;

    /**
     * Keyed by player UUID; an entry lives from tryStart until its finale runs or the player is no
     * longer found online.
     */
    private static final Map<UUID, EncounterState> ACTIVE_ENCOUNTERS = new HashMap<>();
    private static boolean registered;

    private GumasEncounterManager() {
    }

    public static void register() {
        // Stops a second call from adding the tick and death listeners twice.
        if (registered) {
            return;
        }

        registered = true;
        ServerTickEvents.END_SERVER_TICK.register(GumasEncounterManager::tickServer);
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_3222 player) {
                maybeResetGumasAfterPlayerDeath(player);
            }
        });
    }

    public static boolean tryStart(class_3222 player) {
        // A player already mid-encounter counts as started, so calling again neither restarts nor
        // reschedules it.
        if (ACTIVE_ENCOUNTERS.containsKey(player.method_5667())) {
            return true;
        }

        FTBQuestsUtils.ProgressState initialQuestState = FTBQuestsUtils.getQuestState(player, INITIAL_QUEST_ID);
        boolean initialQuestUnlocked = FTBQuestsUtils.isQuestVisible(player, INITIAL_QUEST_ID);
        // Started means in progress, or available and visible. A completed first quest is not
        // started, so with both quests completed every later check fails and the result is false.
        boolean initialQuestStarted = initialQuestState == FTBQuestsUtils.ProgressState.IN_PROGRESS
                || (initialQuestState == FTBQuestsUtils.ProgressState.AVAILABLE && initialQuestUnlocked);
        boolean initialQuestCompleted = initialQuestState == FTBQuestsUtils.ProgressState.COMPLETED;
        boolean gumasQuestCompleted = FTBQuestsUtils.isQuestCompleted(player, GUMAS_QUEST_ID);

        // Replay path: the first quest is done but the boss quest is not, so the player goes
        // straight back to the saved spawn with no dialogue, and the result depends only on
        // whether the saved coordinates exist.
        if (initialQuestCompleted && !gumasQuestCompleted) {
            return tryTeleportToSavedSpawn(player);
        }

        if (!initialQuestStarted) {
            return false;
        }

        if (!canStartFreshEncounterFrom(player.method_37908().method_27983())) {
            return false;
        }

        MinecraftServer server = player.method_5682();
        if (server == null) {
            return false;
        }

        class_3218 glassOcean = server.method_3847(GLASS_OCEAN_KEY);
        if (glassOcean == null) {
            return false;
        }

        // nextDouble lies in [0, 1), so each coordinate falls in [-4000, 4000); for example 0.75
        // gives 0.25 times 8000, which is 2000.
        double randomX = (player.method_6051().method_43058() - 0.5) * 8000.0;
        double randomZ = (player.method_6051().method_43058() - 0.5) * 8000.0;
        // The chunk at the chosen point is loaded now, well ahead of the teleport that comes many
        // ticks later.
        glassOcean.method_22350(class_2338.method_49637(randomX, GLASS_OCEAN_Y, randomZ));
        // The spawn is saved before the task is completed, so once the quest moves on the replay
        // path can find these coordinates.
        rememberSpawnPosition(player, randomX, randomZ);
        FTBQuestsUtils.completeTask(player, INITIAL_TASK_ID);

        HasturianTeleport.playSound(player);
        // The 40-tick starting delay puts the first line two seconds after the teleport sound.
        ACTIVE_ENCOUNTERS.put(
                player.method_5667(),
                new EncounterState(randomX, randomZ, EncounterStep.DIALOGUE_1, INITIAL_DELAY_TICKS)
        );
        return true;
    }

    private static boolean canStartFreshEncounterFrom(class_5321<class_1937> worldKey) {
        if (worldKey.equals(GLASS_OCEAN_KEY)) {
            return false;
        }

        class_2960 dimensionId = worldKey.method_29177();
        return !VaazDimensionUtils.isVaazDimension(dimensionId) && !VaazDimensionUtils.isUnholyPrisonDimension(dimensionId);
    }

    private static void tickServer(MinecraftServer server) {
        if (ACTIVE_ENCOUNTERS.isEmpty()) {
            return;
        }

        // An explicit iterator lets finished or offline entries be removed during the loop without
        // a concurrent-modification failure.
        Iterator<Map.Entry<UUID, EncounterState>> iterator = ACTIVE_ENCOUNTERS.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, EncounterState> entry = iterator.next();
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            // A player not found online has the entry dropped, and a later tryStart decides
            // afresh.
            if (player == null) {
                iterator.remove();
                continue;
            }

            EncounterState state = entry.getValue();
            // With a delay of d the step runs on the d-th tick after it was set: 40 reaches 0 on
            // the 40th tick and runs in that same tick. A delay of 0 runs on the next tick.
            if (state.delayTicks > 0) {
                state.delayTicks--;
                if (state.delayTicks > 0) {
                    continue;
                }
            }

            switch (state.step) {
                case DIALOGUE_1 -> {
                    sendDialogue(player, "dialogue.gumas.1", SoundRegistry.GUMAS_1);
                    // The extra second leaves a pause after the six-second line before the next
                    // one starts.
                    state.advance(EncounterStep.DIALOGUE_2, DIALOGUE_1_DURATION_TICKS + ONE_SECOND_TICKS);
                }
                case DIALOGUE_2 -> {
                    sendDialogue(player, "dialogue.gumas.2", SoundRegistry.GUMAS_2);
                    state.advance(EncounterStep.PRE_TELEPORT_EFFECTS, DIALOGUE_2_DURATION_TICKS);
                }
                case PRE_TELEPORT_EFFECTS -> {
                    HasturianTeleport.applyManifestation(player);
                    // The effects play one second, 20 ticks, before the teleport.
                    state.advance(EncounterStep.TELEPORT, ONE_SECOND_TICKS);
                }
                case TELEPORT -> {
                    // Uses the coordinates picked at start. If the server or world is missing, no
                    // teleport happens and the script still moves on.
                    teleportToGlassOcean(player, state.glassOceanX, state.glassOceanZ);
                    state.advance(EncounterStep.DIALOGUE_3, POST_TELEPORT_DELAY_TICKS);
                }
                case DIALOGUE_3 -> {
                    sendDialogue(player, "dialogue.gumas.3_1", SoundRegistry.GUMAS_3);
                    state.advance(EncounterStep.DIALOGUE_3_SPLIT, DIALOGUE_3_SPLIT_TICKS);
                }
                case DIALOGUE_3_SPLIT -> {
                    sendDialogueContinuation(player, "dialogue.gumas.3_2");
                    state.advance(EncounterStep.DIALOGUE_4, DIALOGUE_3_REMAINDER_TICKS + ONE_SECOND_TICKS);
                }
                case DIALOGUE_4 -> {
                    sendDialogue(player, "dialogue.gumas.4_1", SoundRegistry.GUMAS_4);
                    state.advance(EncounterStep.DIALOGUE_4_SPLIT, DIALOGUE_4_SPLIT_TICKS);
                }
                case DIALOGUE_4_SPLIT -> {
                    sendDialogueContinuation(player, "dialogue.gumas.4_2");
                    state.advance(EncounterStep.FINALE, DIALOGUE_4_REMAINDER_TICKS + HALF_SECOND_TICKS);
                }
                case FINALE -> {
                    // The entry is removed in this same tick, so the finale runs once.
                    playFinale(player);
                    iterator.remove();
                }
            }
        }
    }

    private static void sendDialogue(class_3222 player, String key, class_3414 sound) {
        DialogueManager.send(
                player,
                GUMAS_SPEAKER,
                DialogueLine.translatable(key).withSound(sound).interrupting()
        );
    }

    /**
     * Unlike sendDialogue, this line has no sound and is not marked interrupting, to suit the
     * second half of a line whose sound came with its first half.
     */
    private static void sendDialogueContinuation(class_3222 player, String key) {
        DialogueManager.send(player, GUMAS_SPEAKER, DialogueLine.translatable(key));
    }

    private static boolean tryTeleportToSavedSpawn(class_3222 player) {
        class_2487 data = gumasData(player);
        // Both coordinates must be present, or the replay fails and tryStart returns false.
        if (!data.method_10545(NBT_GUMAS_SPAWN_X) || !data.method_10545(NBT_GUMAS_SPAWN_Z)) {
            return false;
        }

        teleportToGlassOcean(player, data.method_10574(NBT_GUMAS_SPAWN_X), data.method_10574(NBT_GUMAS_SPAWN_Z));
        return true;
    }

    private static void teleportToGlassOcean(class_3222 player, double x, double z) {
        MinecraftServer server = player.method_5682();
        if (server == null) {
            return;
        }

        class_3218 glassOcean = server.method_3847(GLASS_OCEAN_KEY);
        if (glassOcean == null) {
            return;
        }

        // The block position is floored from the doubles, while the player lands at the exact x,
        // 66, z with zero velocity and zero yaw and pitch.
        class_2338 spawnPos = class_2338.method_49637(x, GLASS_OCEAN_Y, z);
        glassOcean.method_22350(spawnPos);
        placeEmergencyWaystone(glassOcean, spawnPos);
        class_5454 target = new class_5454(new class_243(x, GLASS_OCEAN_Y, z), class_243.field_1353, 0.0F, 0.0F);
        FabricDimensions.teleport(player, glassOcean, target);
    }

    private static void placeEmergencyWaystone(class_3218 glassOcean, class_2338 spawnPos) {
        class_2960 waystoneId = new class_2960("fwaystones", "end_stone_brick_waystone");
        // If the waystone block is not registered, nothing is placed and the teleport goes ahead
        // without it.
        if (class_7923.field_41175.method_17966(waystoneId).isEmpty()) {
            return;
        }

        class_2248 waystone = class_7923.field_41175.method_10223(waystoneId);
        // Two blocks further along x at a fixed height of 63, three below the arrival height of
        // 66, on the same z.
        class_2338 waystonePos = new class_2338(spawnPos.method_10263() + 2, 63, spawnPos.method_10260());
        glassOcean.method_8501(waystonePos, waystone.method_9564());
        glassOcean.method_8492(waystonePos.method_10084(), waystone, waystonePos);
    }

    private static void playFinale(class_3222 player) {
        HasturianTeleport.applyManifestation(player);
        spawnGumasBehindPlayer(player);
    }

    private static void spawnGumasBehindPlayer(class_3222 player) {
        class_1299<?> entityType = class_1299.method_5898("sbprom:hasturmagus").orElse(null);
        if (entityType == null) {
            return;
        }

        class_1297 entity = entityType.method_5883(player.method_51469());
        if (entity == null) {
            return;
        }

        // Facing points along (-sin yaw, cos yaw), so adding (sin, -cos) times 5 lands behind the
        // player. At yaw 0, facing +z, the boss appears at z minus 5, and at yaw 90 it appears at
        // x plus 5.
        double yawRadians = Math.toRadians(player.method_36454());
        double spawnX = player.method_23317() + Math.sin(yawRadians) * GUMAS_SPAWN_DISTANCE;
        double spawnZ = player.method_23321() - Math.cos(yawRadians) * GUMAS_SPAWN_DISTANCE;

        // The boss takes the player's height, yaw and pitch, and is added to the player's current
        // world.
        entity.method_5808(spawnX, player.method_23318(), spawnZ, player.method_36454(), player.method_36455());
        player.method_51469().method_8649(entity);
        // Saving the UUID lets the death handler find this boss later.
        rememberSpawnedBoss(player, entity);
    }

    private static void rememberSpawnPosition(class_3222 player, double x, double z) {
        // Read, change and write back, so the other saved keys are kept.
        class_2487 data = gumasData(player);
        data.method_10549(NBT_GUMAS_SPAWN_X, x);
        data.method_10549(NBT_GUMAS_SPAWN_Z, z);
        PersistentPlayerData.set(player, data);
    }

    private static void rememberSpawnedBoss(class_3222 player, class_1297 boss) {
        class_2487 data = gumasData(player);
        data.method_25927(NBT_GUMAS_BOSS_UUID, boss.method_5667());
        PersistentPlayerData.set(player, data);
    }

    private static class_2487 gumasData(class_3222 player) {
        // Legacy keys are migrated before every read, so each caller sees the data under the
        // current key names.
        PersistentPlayerData.migrateLegacyKeys(
                player,
                NBT_GUMAS_SPAWN_X,
                NBT_GUMAS_SPAWN_Z,
                NBT_GUMAS_BOSS_UUID
        );
        return PersistentPlayerData.get(player);
    }

    private static void maybeResetGumasAfterPlayerDeath(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) {
            return;
        }

        class_2487 data = gumasData(player);
        // No saved boss means the player never reached the finale, so there is nothing to reset.
        if (!data.method_25928(NBT_GUMAS_BOSS_UUID)) {
            return;
        }

        class_3218 glassOcean = server.method_3847(GLASS_OCEAN_KEY);
        if (glassOcean == null) {
            return;
        }

        // The boss is looked up only in the glass ocean. A boss that is elsewhere, not loaded or
        // no longer living is not found, and nothing changes.
        class_1297 bossEntity = glassOcean.method_14190(data.method_25926(NBT_GUMAS_BOSS_UUID));
        if (!(bossEntity instanceof class_1309 livingBoss)) {
            return;
        }

        if (!player.method_37908().method_27983().equals(GLASS_OCEAN_KEY)) {
            return;
        }

        // Squared distance checked against 4096: a player 50 blocks away gives 2500 and goes on,
        // one 70 away gives 4900 and stops here.
        double distanceToPlayer = player.method_5649(bossEntity.method_23317(), bossEntity.method_23318(), bossEntity.method_23321());
        if (distanceToPlayer > GUMAS_RESET_RADIUS_SQUARED) {
            return;
        }

        if (hasNearbyAlivePlayers(glassOcean, livingBoss)) {
            return;
        }

        // Only when the player died within 64 blocks and no one else qualifies nearby is the boss
        // healed to full.
        livingBoss.method_6033(livingBoss.method_6063());
    }

    private static boolean hasNearbyAlivePlayers(class_3218 world, class_1309 boss) {
        for (class_3222 nearbyPlayer : world.method_18456()) {
            // Players that are not alive, and spectators, do not count as still near the boss.
            if (!nearbyPlayer.method_5805() || nearbyPlayer.method_7325()) {
                continue;
            }

            if (nearbyPlayer.method_5858(boss) <= GUMAS_RESET_RADIUS_SQUARED) {
                return true;
            }
        }

        return false;
    }

    private enum EncounterStep {
        DIALOGUE_1,
        DIALOGUE_2,
        PRE_TELEPORT_EFFECTS,
        TELEPORT,
        DIALOGUE_3,
        DIALOGUE_3_SPLIT,
        DIALOGUE_4,
        DIALOGUE_4_SPLIT,
        FINALE
    }

    /**
     * The coordinates are fixed when the encounter starts. step and delayTicks change only through
     * advance, which sets both together.
     */
    private static final class EncounterState {
        private final double glassOceanX;
        private final double glassOceanZ;
        private EncounterStep step;
        private int delayTicks;

        private EncounterState(double glassOceanX, double glassOceanZ, EncounterStep step, int delayTicks) {
            this.glassOceanX = glassOceanX;
            this.glassOceanZ = glassOceanZ;
            this.step = step;
            this.delayTicks = delayTicks;
        }

        private void advance(EncounterStep step, int delayTicks) {
            this.step = step;
            this.delayTicks = delayTicks;
        }
    }
}
