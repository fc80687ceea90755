package garbevan.prominent.spells.flameborn_stone;

import garbevan.prominent.events.vaaz_assault.VaazAssaultInstance;
import garbevan.prominent.events.vaaz_assault.VaazAssaultInstances;
import garbevan.prominent.utils.HasturianTeleport;
import garbevan.prominent.utils.VaazDimensionUtils;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * The Flameborn Stone's call: it sends its user to their Vaaz assault, and cannot be used from
 * the Vaaz worlds or the Unholy Prison.
 */
public final class FlamebornCallSpell {
    private static final class_5321<class_1937> ASSAULT_WORLD = class_5321.method_29179(class_7924.field_41223, new class_2960("prominent", "vaaz_assault"));

    private FlamebornCallSpell() {
    }

    /**
     * Takes any player, so the client can ask too.
     */
    public static boolean shouldBlockStoneUse(class_1657 player, class_5321<class_1937> worldKey) {
        class_2960 dimensionId = worldKey.method_29177();
        return VaazDimensionUtils.isVaazDimension(dimensionId) || VaazDimensionUtils.isUnholyPrisonDimension(dimensionId);
    }

    public static void sendStoneBlockedMessage(class_3222 player) {
        player.method_7353(class_2561.method_43471("message.prominent.flameborn_stone.blocked").method_27692(class_124.field_1061), true);
    }

    /**
     * Teleports the player to the assault they are an unfinished participant of, or with join to
     * the assault of world prominent:vaaz_assault after joining it. False when there is none or
     * its world is not loaded.
     */
    public static boolean teleportToAssault(class_3222 player, boolean join) {
        VaazAssaultInstance instance = VaazAssaultInstances.ofParticipant(player.method_5667());
        if (instance == null && !join) {
            return false;
        }
        class_3218 world = player.field_13995.method_3847(instance != null ? instance.getWorldKey() : ASSAULT_WORLD);
        if (world == null) {
            return false;
        }
        if (instance == null) {
            VaazAssaultInstances.join(ASSAULT_WORLD, player.method_5667());
        }
        class_2338 spawn = world.method_43126();
        player.method_14251(world, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, player.method_36454(), player.method_36455());
        HasturianTeleport.play(player);
        return true;
    }
}
