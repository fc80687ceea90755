/*
 * Each hit() resets the target to 20 health, makes the player attack it with an item in the main
 * hand, and checks the damage dealt. The first test stacks attributes, effects, skills, mounting
 * and armor and expects a set damage at each step. The second covers the mythic challenge arena: a
 * player sent back home after the hits there, no harm from hits elsewhere, and a totem that does
 * not save.
 */
package garbevan.prominent.damage;

import static garbevan.prominent.registry.ItemRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import garbevan.prominent.registry.*;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;
import java.util.List;
import net.minecraft.*;
import net.puffish.skillsmod.api.SkillsAPI;
import org.junit.jupiter.api.Test;
import stubhost.Host;

class OutgoingDamageModifierTest {
    private class_3222 player;
    private class_1498 target;

    /**
     * The damage dealt is 20 minus the health left, checked to within 1e-5.
     */
    private void hit(float expected, class_1792 item) {
        player.method_6122(class_1268.field_5808, new class_1799(item));
        target.method_6033(20);
        player.method_7324(target);
        assertEquals(expected, 20 - target.method_6032(), 1e-5F);
    }

    private void unlock(String category, String skill) {
        SkillsAPI.defineCategory(new class_2960(category), List.of(skill)).getSkill(skill).get().unlock(player);
    }

    @Test
    void playerHitsAreMultipliedAsOrdered() {
        Host.startServer();
        player = Host.join("Hitter");
        var world = player.method_51469();
        var horse = class_1299.field_6139.method_5883(world);
        target = class_1299.field_6139.method_5883(world);
        // A single hit from a source attributed to the horse must leave 19, so plain damage passes
        // unchanged.
        target.method_5643(world.method_48963().method_48812(horse), 1);
        assertEquals(19, target.method_6032());
        // The two attribute bases are 1.2 and 1.3.
        player.method_5996(AttributeRegistry.ARTIFACT_DAMAGE).method_6192(1.2);
        player.method_5996(AttributeRegistry.TITAN_DAMAGE).method_6192(1.3);

        // BROKEN_SOUL runs for 9 ticks at amplifier 2; the Azhar hit is then expected to deal 1.6.
        player.method_6092(new class_1293(EffectRegistry.BROKEN_SOUL, 9, 2));
        hit(1.6F, AZHAR);
        // Registers and applies simplyskills:titans_grip, after which the Apocalypse hit is
        // expected to deal 1.5.
        player.method_6092(new class_1293(class_2378.method_10230(class_7923.field_41174,
                new class_2960("simplyskills:titans_grip"), new class_1291(class_4081.field_18271, 0) { })));
        hit(1.5F, APOCALYPSE.get());
        // After two skills are unlocked and the player mounts the horse, Orion is expected to deal
        // 1.8. Once dismounted and with every armor slot filled with test:primordial, it is
        // expected to deal 1.1.
        unlock("puffish_skills:prom", "fau6678t6tq0oep6");
        unlock("puffish_skills:orion", "y5vyfb3p3x5wbabs");
        player.method_5804(horse);
        hit(1.8F, ORION.get());
        player.method_5848();
        var piece = class_2378.method_10230(class_7923.field_41178, new class_2960("test:primordial"), new class_1792(new class_1792.class_1793()));
        player.method_31548().field_7548.replaceAll(stack -> new class_1799(piece));
        hit(1.1F, ORION.get());
    }

    @Test
    void challengeBurstTripsAttackerAndTotemsNeverSave() {
        // Starts the host with prominentbase:mythic_challenge, then places the target and the
        // player in the arena world.
        var arena = Host.startServer("prominentbase:mythic_challenge").method_3847(MythicChallenge.WORLD);
        var player = Host.join("Burster");
        var home = player.method_51469();
        var target = class_1299.field_6139.method_5883(arena);
        var hit = player.method_48923().method_48802(player);
        player.teleportTo(arena, MythicChallenge.ARENA_ENTRY, 0, 0);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8288));
        // Two hits of 30000, 10 ticks apart. The player must still be in the arena 59 ticks after
        // the second and back home 100 ticks after it.
        target.method_5643(hit, 30000);
        Host.tick(10);
        target.method_6033(20);
        target.method_5643(hit, 30000);
        Host.tick(59);
        assertSame(arena, player.method_37908());
        Host.tick(41);
        assertSame(home, player.method_37908());

        // A 60000 hit on a horse at home must leave the player at 20 health.
        class_1299.field_6139.method_5883(home).method_5643(hit, 60000);
        Host.tick(100);
        assertEquals(20, player.method_6032());
        // TRIPPED_AND_FELL at 1e9 must kill the player while the main-hand count stays 1, matching
        // the test name that totems never save.
        player.method_5643(player.method_48923().method_48795(DamageTypeRegistry.TRIPPED_AND_FELL), 1e9F);
        assertTrue(player.method_29504());
        assertEquals(1, player.method_6047().method_7947());
    }
}
