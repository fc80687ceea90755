/*
 * Scales damage only when the attacker is a player; any other attacker gets the amount back
 * unchanged. Steps run in a fixed order: a per-UUID factor, artifact damage, mounted talent
 * bonuses for server players, then armor set bonuses. Each step takes the running amount, so the
 * multipliers compound.
 */
package garbevan.prominent.damage;

import garbevan.necronomicon.api.NecUtilsAPI;
import garbevan.prominent.item.artifacts.Azhar;
import garbevan.prominent.item.artifacts.core.Artifact;
import garbevan.prominent.primordial.ArmorSetBonuses;
import garbevan.prominent.registry.AttributeRegistry;
import garbevan.prominent.registry.EffectRegistry;
import garbevan.prominent.registry.ItemRegistry;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1498;
import net.minecraft.class_1506;
import net.minecraft.class_1507;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.puffish.skillsmod.api.Category;
import net.puffish.skillsmod.api.Skill;
import net.puffish.skillsmod.api.SkillsAPI;

/**
 * Per-hit outgoing damage multipliers derived from items, effects, talents and armor set bonuses.
 */
public class OutgoingDamageModifier {

    private static final UUID TRICK_UUID = UUID.fromString("00000000-0000-4000-8000-000000000000");

    public static float modify(float originalAmount, class_1282 source) {
        if (source.method_5529() == null || !(source.method_5529() instanceof class_1657 playerAttacker)) {
            return originalAmount;
        }

        float amount = originalAmount;

        // Example: 10 damage with a 1.5 artifact multiplier and the unlocked prom talent while
        // mounted gives 10 × 1.5 × 1.5 = 22.5 before armor set bonuses.
        amount = applyTrickNerf(playerAttacker, amount);
        amount = applyArtifactDamage(playerAttacker, amount);

        // Talent state is read through SkillsAPI with a server player, so non-server player
        // instances skip this step.
        if (playerAttacker instanceof class_3222 serverPlayer) {
            amount = applyTalentModifiers(serverPlayer, amount);
        }

        amount = ArmorSetBonuses.modifyOutgoingDamage(playerAttacker, source, amount);

        return amount;
    }

    private static float applyTrickNerf(class_1657 player, float amount) {
        // Only the player whose UUID matches this constant is scaled, to 98.87% of the amount.
        if (player.method_5667().equals(TRICK_UUID)) {
            return amount * 0.9887f;
        }
        return amount;
    }

    private static float applyArtifactDamage(class_1657 player, float amount) {
        if (!isUsingArtifact(player)) {
            return amount;
        }

        // The ARTIFACT_DAMAGE attribute value is used as a multiplier, where 1.0 leaves damage
        // unchanged.
        double baseMultiplier = player.method_5996(AttributeRegistry.ARTIFACT_DAMAGE).method_6194();

        if (isArtifactAzhar(player)) {
            class_1293 brokenSoulEffect = player.method_6112(EffectRegistry.BROKEN_SOUL);
            if (brokenSoulEffect != null) {
                // Each Broken Soul amplifier level adds one soul, and only the bonus part is
                // scaled. With a 1.2 multiplier and amplifier 2, the factor is 1 + 0.2 × 3 = 1.6.
                // Without the effect, Azhar deals unmodified damage.
                int souls = 1 + brokenSoulEffect.method_5578();
                float damageMultiplier = (float) (1.0 + (baseMultiplier - 1.0) * souls);
                amount *= damageMultiplier;
            }
        } else {
            double finalMultiplier = baseMultiplier;
            // With the titans_grip effect, the TITAN_DAMAGE bonus above 1.0 is added rather than
            // multiplied, so 1.2 artifact and 1.3 titan give 1.5.
            if (player.method_6059(class_7923.field_41174.method_10223(new class_2960("simplyskills:titans_grip")))) {
                double titanMultiplier = player.method_5996(AttributeRegistry.TITAN_DAMAGE).method_6194() - 1.0;
                finalMultiplier += titanMultiplier;
            }
            amount *= (float) finalMultiplier;
        }

        return amount;
    }

    private static float applyTalentModifiers(class_3222 player, float amount) {
        // Both categories are looked up on every hit; a missing category just skips its bonus.
        Optional<Category> promCategory = SkillsAPI.getCategory(new class_2960("puffish_skills:prom"));
        Optional<Category> orionCategory = SkillsAPI.getCategory(new class_2960("puffish_skills:orion"));

        if (promCategory.isPresent()) {
            // The prom bonus of ×1.5 needs this skill unlocked, a valid mount and a main-hand item
            // tagged RIDER_WEAPONS.
            Optional<Skill> lancerCenterSkill = promCategory.get().getSkill("fau6678t6tq0oep6");
            if (lancerCenterSkill.isPresent() &&
                    lancerCenterSkill.get().getState(player).equals(Skill.State.UNLOCKED) &&
                    isRidingValidMount(player) &&
                    player.method_6047().method_31573(ItemRegistry.RIDER_WEAPONS)) {
                amount *= 1.5f;
            }
        }

        if (orionCategory.isPresent()) {
            Optional<Skill> orionCenterSkill = orionCategory.get().getSkill("y5vyfb3p3x5wbabs");
            // The orion bonus of ×1.2 needs the same mount check plus the ORION item itself in the
            // main hand. When both apply they stack to ×1.8.
            if (orionCenterSkill.isPresent() &&
                    orionCenterSkill.get().getState(player).equals(Skill.State.UNLOCKED) &&
                    isRidingValidMount(player) &&
                    player.method_6047().method_7909().equals(ItemRegistry.ORION.get())) {
                amount *= 1.2f;
            }
        }

        return amount;
    }

    private static boolean isRidingValidMount(class_1657 player) {
        // A mount counts only if it is a living entity and is one of the three horse types or has
        // an id starting with mythicmounts:.
        if (player.method_5854() == null || !(player.method_5854() instanceof class_1309 mount)) {
            return false;
        }

        return mount instanceof class_1498 ||
               mount instanceof class_1506 ||
               mount instanceof class_1507 ||
               NecUtilsAPI.getEntityId(mount).startsWith("mythicmounts:");
    }

    /**
     * An Artifact in either hand turns on the artifact multiplier.
     */
    private static boolean isUsingArtifact(class_1309 source) {
        return source.method_5998(class_1268.field_5808).method_7909() instanceof Artifact ||
               source.method_5998(class_1268.field_5810).method_7909() instanceof Artifact;
    }

    /**
     * Once the artifact step runs, Azhar in either hand selects the Broken Soul branch instead of
     * the titans_grip one.
     */
    private static boolean isArtifactAzhar(class_1309 source) {
        return source.method_5998(class_1268.field_5808).method_7909() instanceof Azhar ||
               source.method_5998(class_1268.field_5810).method_7909() instanceof Azhar;
    }
}
