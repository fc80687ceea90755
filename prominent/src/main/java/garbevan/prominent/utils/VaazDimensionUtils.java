/*
 * Classifies dimension ids from the "prominent" namespace by their path, and answers gameplay
 * questions about players, entities and items in those dimensions. The player overloads read the
 * game mode and current dimension id and delegate to the two-argument forms, which share the path
 * checks. shouldAllowPlayerDamage combines these checks into one damage rule. All state is
 * immutable constants.
 */
package garbevan.prominent.utils;

import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class VaazDimensionUtils {
    /**
     * Any prominent path starting with this prefix counts as a Vaaz dimension, so vaaz_past,
     * vaaz_present, vaaz_assault and every assault instance match, while unholy_prison does not.
     */
    private static final String VAAZ_PATH_PREFIX = "vaaz_";
    private static final String VAAZ_ASSAULT_PATH = "vaaz_assault";
    /**
     * Public so other code can build or match instance paths; for example "vaaz_assault_i_7" is an
     * instance, while the bare "vaaz_assault" is not.
     */
    public static final String VAAZ_ASSAULT_INSTANCE_PATH_PREFIX = "vaaz_assault_i_";
    private static final String VAAZ_PAST_PATH = "vaaz_past";
    private static final String VAAZ_PRESENT_PATH = "vaaz_present";
    private static final String UNHOLY_PRISON_PATH = "unholy_prison";
    private static final String TARGET_DUMMY_ID = "dummmmmmy:target_dummy";
    private static final class_2960 TARGET_DUMMY_IDENTIFIER = new class_2960(TARGET_DUMMY_ID);
    
    /**
     * Entries are full "namespace:path" strings, compared against the toString form of the entity
     * type's registry id.
     */
    private static final Set<String> BLOCKED_VAAZ_ENTITY_INTERACTIONS = Set.of(
            "supplementaries:hat_stand",
            "minecraft:armor_stand",
            "mythicmounts:direwolf");
    private static final Set<String> BLOCKED_VAAZ_BLOCK_INTERACTIONS = Set.of(
            "supplementaries:statue");
    
    private VaazDimensionUtils() {
    }

    public static boolean isVaazDimension(class_2960 dimensionId) {
        return "prominent".equals(dimensionId.method_12836()) && dimensionId.method_12832().startsWith(VAAZ_PATH_PREFIX);
    }

    /**
     * Matches both the base assault path and every instance path, so instances share the assault
     * rules.
     */
    public static boolean isVaazAssaultDimension(class_2960 dimensionId) {
        if (!"prominent".equals(dimensionId.method_12836())) {
            return false;
        }

        String path = dimensionId.method_12832();
        return VAAZ_ASSAULT_PATH.equals(path) || path.startsWith(VAAZ_ASSAULT_INSTANCE_PATH_PREFIX);
    }

    public static boolean isVaazAssaultInstanceDimension(class_2960 dimensionId) {
        return "prominent".equals(dimensionId.method_12836()) &&
                dimensionId.method_12832().startsWith(VAAZ_ASSAULT_INSTANCE_PATH_PREFIX);
    }

    /**
     * Collapses all instances onto one key; for example "prominent:vaaz_assault_i_2" yields
     * "prominent:vaaz_assault", and any other id returns its own toString.
     */
    public static String configDimensionId(class_2960 dimensionId) {
        return isVaazAssaultInstanceDimension(dimensionId) ? "prominent:vaaz_assault" : dimensionId.toString();
    }

    public static boolean isStandardVaazDimension(class_2960 dimensionId) {
        if (!"prominent".equals(dimensionId.method_12836())) {
            return false;
        }

        String path = dimensionId.method_12832();
        return VAAZ_PAST_PATH.equals(path) || VAAZ_PRESENT_PATH.equals(path);
    }

    public static boolean isUnholyPrisonDimension(class_2960 dimensionId) {
        return "prominent".equals(dimensionId.method_12836())
                && UNHOLY_PRISON_PATH.equals(dimensionId.method_12832());
    }

    /**
     * Example: prominent:vaaz_past is frozen; prominent:vaaz_assault and its instances are not,
     * because they match the assault check.
     */
    public static boolean isHungerFrozenDimension(class_2960 dimensionId) {
        return isVaazDimension(dimensionId) && !isVaazAssaultDimension(dimensionId);
    }

    public static boolean isSurvivalPlayerInVaaz(class_1934 gameMode, class_2960 dimensionId) {
        return gameMode == class_1934.field_9215 && isVaazDimension(dimensionId);
    }

    public static boolean isSurvivalPlayerInVaaz(class_3222 player) {
        return isSurvivalPlayerInVaaz(
                player.field_13974.method_14257(),
                player.method_37908().method_27983().method_29177());
    }

    public static boolean isSurvivalPlayerInStandardVaaz(class_1934 gameMode, class_2960 dimensionId) {
        return gameMode == class_1934.field_9215 && isStandardVaazDimension(dimensionId);
    }

    public static boolean isSurvivalPlayerInStandardVaaz(class_3222 player) {
        return isSurvivalPlayerInStandardVaaz(
                player.field_13974.method_14257(),
                player.method_37908().method_27983().method_29177());
    }

    /**
     * A null player gives false. Only vaaz_past and vaaz_present qualify, not assault dimensions,
     * and game mode is not checked.
     */
    public static boolean shouldCancelCorruptionDamage(class_3222 player) {
        return player != null && isStandardVaazDimension(player.method_37908().method_27983().method_29177());
    }

    public static boolean isSurvivalPlayerInVaazAssault(class_1934 gameMode, class_2960 dimensionId) {
        return gameMode == class_1934.field_9215 && isVaazAssaultDimension(dimensionId);
    }

    public static boolean isSurvivalPlayerInVaazAssault(class_3222 player) {
        return isSurvivalPlayerInVaazAssault(
                player.field_13974.method_14257(),
                player.method_37908().method_27983().method_29177());
    }

    /**
     * Unholy prison needs its own check because its path lacks the "vaaz_" prefix. A game mode
     * other than field_9215 returns false before the dimension is read.
     */
    public static boolean isSurvivalPlayerInVaazOrUnholyPrison(class_3222 player) {
        if (player.field_13974.method_14257() != class_1934.field_9215) {
            return false;
        }

        class_2960 dimensionId = player.method_37908().method_27983().method_29177();
        return isVaazDimension(dimensionId) || isUnholyPrisonDimension(dimensionId);
    }

    /**
     * Resolves the entity's type through the field_41177 registry and tests its id string against
     * the blocked set.
     */
    public static boolean shouldBlockVaazEntityInteraction(class_1297 entity) {
        return BLOCKED_VAAZ_ENTITY_INTERACTIONS.contains(
                class_7923.field_41177.method_10221(entity.method_5864()).toString());
    }

    public static boolean shouldBlockVaazBlockInteraction(String blockId) {
        return BLOCKED_VAAZ_BLOCK_INTERACTIONS.contains(blockId);
    }

    /**
     * Accepts any stack whose item is an instance of class_1738; no dimension or player check
     * happens here.
     */
    public static boolean canUseArmorInAirInVaaz(class_1799 stack) {
        return stack.method_7909() instanceof class_1738;
    }

    /**
     * Compares identifier objects rather than strings; a null entity returns false.
     */
    public static boolean isTargetDummy(class_1297 entity) {
        return entity != null
                && TARGET_DUMMY_IDENTIFIER.equals(class_7923.field_41177.method_10221(entity.method_5864()));
    }

    /**
     * Only player sources are restricted; any other source, including none, returns true. Checks
     * run in a fixed order, so a player for whom method_7337 is true is allowed before any
     * dimension rule applies.
     */
    public static boolean shouldAllowPlayerDamage(class_1282 source, class_1297 target) {
        if (source.method_5529() instanceof class_3222 player) {
            if (player.method_7337()) {
                return true;
            }
            // Sneaking survival players in Vaaz cannot damage target dummies
            if (isTargetDummy(target)) {
                // Outside Vaaz, or in a game mode other than field_9215, sneaking makes no
                // difference and the hit is allowed.
                return !player.method_5715() || !isSurvivalPlayerInVaaz(player);
            }
            if (isSurvivalPlayerInVaazAssault(player)) {
                return true;
            }
            // Example: a field_9215-mode player in vaaz_past hitting a mob gets false, while the
            // same player in vaaz_assault or the overworld gets true.
            return !isSurvivalPlayerInVaaz(player);
        }
        return true;
    }
}
