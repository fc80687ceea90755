package garbevan.prominent.damage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import garbevan.prominent.registry.AttributeRegistry;
import garbevan.prominent.registry.EffectRegistry;
import garbevan.prominent.registry.ItemRegistry;

import java.util.List;

import net.minecraft.*;
import net.puffish.skillsmod.api.SkillsAPI;

import org.junit.jupiter.api.Test;

import stubhost.Host;

class OutgoingDamageModifierTest {
    private static final class_1792 PRIMORDIAL = new class_1792(new class_1792.class_1793());
    private static final class_1291 TITANS_GRIP = new class_1291(class_4081.field_18271, 0) { };
    private class_3222 player;
    private class_1498 target;

    static {
        class_2378.method_10230(class_7923.field_41178, new class_2960("test", "primordial"), PRIMORDIAL);
        class_2378.method_10230(class_7923.field_41174, new class_2960("simplyskills", "titans_grip"), TITANS_GRIP);
    }

    /** The damage the player's attack deals to the target (4 before modifiers). */
    private float attack(class_1792 item) {
        player.method_6122(class_1268.field_5808, new class_1799(item));
        target.method_6033(20.0F);
        player.method_7324(target);
        return 20.0F - target.method_6032();
    }

    private void unlock(String category, String skill) {
        SkillsAPI.defineCategory(new class_2960("puffish_skills", category), List.of(skill)).getSkill(skill).get().unlock(player);
    }

    @Test
    void playerHitsAreMultipliedAsOrdered() {
        Host.startServer();
        player = Host.join("Hitter");
        class_3218 world = player.method_51469();
        target = class_1299.field_6139.method_5883(world);
        world.method_8649(target);
        player.method_5996(class_5134.field_23721).method_6192(4.0);
        player.method_5996(AttributeRegistry.ARTIFACT_DAMAGE).method_6192(1.2);
        player.method_5996(AttributeRegistry.TITAN_DAMAGE).method_6192(1.3);

        assertEquals(4.0F, attack(ItemRegistry.AZHAR), 1e-4F);
        player.method_6092(new class_1293(EffectRegistry.BROKEN_SOUL, 200, 2));
        assertEquals(6.4F, attack(ItemRegistry.AZHAR), 1e-4F);
        target.method_6033(20.0F);
        target.method_5643(world.method_48963().method_48812(target), 4.0F);
        assertEquals(16.0F, target.method_6032(), 1e-4F);

        assertEquals(4.8F, attack(ItemRegistry.APOCALYPSE.get()), 1e-4F);
        player.method_6092(new class_1293(TITANS_GRIP, 200));
        assertEquals(6.0F, attack(ItemRegistry.APOCALYPSE.get()), 1e-4F);

        unlock("prom", "fau6678t6tq0oep6");
        unlock("orion", "y5vyfb3p3x5wbabs");
        assertEquals(4.0F, attack(ItemRegistry.ORION.get()), 1e-4F);
        class_1498 horse = class_1299.field_6139.method_5883(world);
        world.method_8649(horse);
        player.method_5804(horse);
        assertEquals(7.2F, attack(ItemRegistry.ORION.get()), 1e-4F);
        player.method_5848();

        List<class_1799> armor = player.method_31548().field_7548;
        for (int i = 0; i < 3; i++) armor.set(i, new class_1799(PRIMORDIAL));
        assertEquals(4.0F, attack(ItemRegistry.ORION.get()), 1e-4F);
        armor.set(3, new class_1799(PRIMORDIAL));
        player.method_6033(10.0F);
        assertEquals(4.4F, attack(ItemRegistry.ORION.get()), 1e-4F);
        assertEquals(10.22F, player.method_6032(), 1e-4F);
    }
}
