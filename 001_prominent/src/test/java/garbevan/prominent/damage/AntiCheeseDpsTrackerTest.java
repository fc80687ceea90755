package garbevan.prominent.damage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import garbevan.prominent.registry.DamageTypeRegistry;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import stubhost.Host;

class AntiCheeseDpsTrackerTest {
    private static class_1498 horse(class_3218 world) {
        class_1498 horse = class_1299.field_6139.method_5883(world);
        world.method_8649(horse);
        return horse;
    }

    @Test
    void burstInChallengeTripsAttackerHomeAndTotemsNeverSave() {
        MinecraftServer server = Host.startServer("prominentbase:mythic_challenge");
        class_3222 player = Host.join("Burster");
        class_3218 arena = server.method_3847(MythicChallenge.WORLD);
        class_3218 overworld = server.method_30002();
        player.teleportTo(arena, MythicChallenge.ARENA_ENTRY, 0.0F, 0.0F);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8288));
        class_1498 boss = horse(arena);
        boss.method_5643(arena.method_48963().method_48802(player), 30000.0F);
        Host.tick(10);
        boss.method_6033(20.0F);
        boss.method_5643(arena.method_48963().method_48802(player), 30000.0F);
        Host.tick(59);
        assertSame(arena, player.method_37908());
        Host.tick(41);
        assertSame(overworld, player.method_37908());
        assertEquals(20.0F, player.method_6032());

        horse(overworld).method_5643(overworld.method_48963().method_48802(player), 60000.0F);
        Host.tick(100);
        assertEquals(20.0F, player.method_6032());

        player.method_5643(player.method_48923().method_48795(DamageTypeRegistry.TRIPPED_AND_FELL), 1.0E9F);
        assertTrue(player.method_29504());
        assertEquals(1, player.method_6047().method_7947());
    }
}
