/*
 * Every 20 server ticks, checks each living player outside creative and spectator mode who is in a
 * Vaaz dimension. In an assault dimension, only unfinished participants of that instance may stay.
 * Others go to the active assault if the quest event allows it, or else to their era's Vaaz world.
 * In a standard Vaaz world, players are swapped between the phase-1 and phase-2 worlds to match
 * whether they are in the Hasturian era.
 */
package garbevan.prominent.player;

import garbevan.prominent.events.vaaz_assault.VaazAssaultInstance;
import garbevan.prominent.events.vaaz_assault.VaazAssaultInstances;
import garbevan.prominent.events.vaaz_assault.VaazAssaultQuest;
import garbevan.prominent.spells.flameborn_stone.FlamebornCallSpell;
import garbevan.prominent.utils.EraUtils;
import garbevan.prominent.utils.HasturianTeleport;
import garbevan.prominent.utils.VaazDimensionUtils;
import garbevan.prominent.worldgen.vaaz.VaazPOI;

import java.util.List;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.server.MinecraftServer;

/** Keeps survival players in the Vaaz world for their current era and out of assault instances they don't belong to. */
public final class VaazAccessEnforcer {
    private static final int CHECK_INTERVAL_TICKS = 20;
    private static boolean registered;

    private VaazAccessEnforcer() {}

    public static void register() {
        // Guards against registering the tick listener twice, which would run every check twice
        // per tick.
        if (registered) return;
        registered = true;
        ServerTickEvents.END_SERVER_TICK.register(VaazAccessEnforcer::tickServer);
    }

    private static void tickServer(MinecraftServer server) {
        // Using the total tick count, checks run on ticks 0, 20, 40 and so on.
        if (server.method_3780() % CHECK_INTERVAL_TICKS != 0) return;
        // Loops over a copy so that changes to the live player list during teleports cannot
        // disturb the iteration.
        for (class_3222 player : List.copyOf(server.method_3760().method_14571())) {
            enforce(server, player);
        }
    }

    private static void enforce(MinecraftServer server, class_3222 player) {
        if (!player.method_5805()) return;
        class_1934 gameMode = player.field_13974.method_14257();
        if (gameMode == class_1934.field_9220 || gameMode == class_1934.field_9219) return;

        class_2960 dimensionId = player.method_37908().method_27983().method_29177();
        // Checked first, so assault dimensions follow their own rules and never reach the era swap
        // below.
        if (VaazDimensionUtils.isVaazAssaultDimension(dimensionId)) {
            enforceAssault(server, player);
            return;
        }
        if (!VaazDimensionUtils.isStandardVaazDimension(dimensionId)) return;

        // Phase 2 counts as the present. A non-Hasturian player there goes to phase 1, and a
        // Hasturian-era player in any other standard Vaaz world goes to phase 2. Matching cases
        // are left alone.
        boolean inPresent = player.method_37908().method_27983().equals(VaazPOI.PHASE_2_VAAZ);
        boolean inHasturianEra = EraUtils.isInHasturianEra(player);
        if (inPresent && !inHasturianEra) {
            moveToEraWorld(server, player, VaazPOI.PHASE_1_VAAZ, "prominent.vaaz.era_locked");
        } else if (!inPresent && inHasturianEra) {
            moveToEraWorld(server, player, VaazPOI.PHASE_2_VAAZ, "prominent.vaaz.era_passed");
        }
    }

    private static void enforceAssault(MinecraftServer server, class_3222 player) {
        VaazAssaultInstance instance = VaazAssaultInstances.byWorld(player.method_37908());
        // A world that is not a known instance gives null and falls through to removal.
        if (instance != null && instance.isUnfinishedParticipant(player.method_5667())) return;

        // A successful teleport into the active assault replaces the fallback move.
        if (VaazAssaultQuest.isEventActive(player) && FlamebornCallSpell.teleportToAssault(player, false)) {
            return;
        }

        class_5321<class_1937> eraKey = EraUtils.isInHasturianEra(player) ? VaazPOI.PHASE_2_VAAZ : VaazPOI.PHASE_1_VAAZ;
        moveToEraWorld(server, player, eraKey, "prominent.vaaz.assault_intruder");
    }

    private static void moveToEraWorld(
            MinecraftServer server,
            class_3222 player,
            class_5321<class_1937> worldKey,
            String messageKey
    ) {
        class_3218 target = server.method_3847(worldKey);
        // If the destination world is not loaded, the player stays where they are.
        if (target == null) return;

        // Dismounts the player and ends gliding before the dimension change.
        if (player.method_5765()) player.method_5848();
        if (player.method_6128()) player.method_23670();

        // The player lands at the same coordinates in the target world, with zero velocity and
        // unchanged facing.
        class_243 pos = player.method_19538();
        // Load the destination chunk before teleporting.
        target.method_22350(class_2338.method_49638(pos));

        FabricDimensions.teleport(player, target, new class_5454(
                pos,
                class_243.field_1353,
                player.method_36454(),
                player.method_36455()
        ));
        HasturianTeleport.play(player);
        // Shown in red above the hotbar rather than in chat.
        player.method_7353(class_2561.method_43471(messageKey).method_27692(class_124.field_1061), true);
    }
}
