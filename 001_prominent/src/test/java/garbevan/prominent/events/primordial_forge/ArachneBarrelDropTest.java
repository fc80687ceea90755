package garbevan.prominent.events.primordial_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import garbevan.prominent.recovery.RelicRecoveryState;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.soulbinding.Soulbound;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import stubhost.Host;

class ArachneBarrelDropTest {
    private static final class_1299<class_1588> ARACHNE = class_2378.method_10230(class_7923.field_41177, new class_2960("derelict", "arachne"),
            class_1299.class_1300.<class_1588>method_5903((type, world) -> new class_1588(type, world) { }, class_1311.field_6302).method_5905("arachne"));

    private static class_1588 arachne(class_3218 world) {
        class_1588 arachne = ARACHNE.method_5883(world);
        arachne.method_5814(0.5, 64.0, 0.5);
        world.method_8649(arachne);
        return arachne;
    }

    private static void killArachne(class_3218 world, class_3222 killer) {
        arachne(world).method_5643(world.method_48963().method_48802(killer), 100.0F);
    }

    private static int barrels(class_3222 player) {
        int count = 0;
        for (int slot = 0; slot < 41; slot++) {
            count += player.method_31548().method_5438(slot).method_31574(ItemRegistry.BARREL_OF_BEER) ? 1 : 0;
        }
        return count;
    }

    @Test
    void participantsGetOneSoulboundBarrel() {
        MinecraftServer server = Host.startServer("prominentbase:mythic_challenge");
        class_3218 world = server.method_30002();
        class_3222 killer = Host.join("Killer"), nearby = Host.join("Nearby"), engaged = Host.join("Engaged");
        class_3222 far = Host.join("Far"), creative = Host.join("Creative"), full = Host.join("Full");
        engaged.method_5814(500.0, 64.0, 0.0);
        far.method_5814(-500.0, 64.0, 0.0);
        creative.method_7336(class_1934.field_9220);
        for (int slot = 0; slot < 36; slot++) full.method_31548().method_5447(slot, new class_1799(class_1802.field_8288));

        class_1588 arachne = arachne(world);
        engaged.method_5643(world.method_48963().method_48812(arachne), 1.0F);
        arachne.method_5643(world.method_48963().method_48802(killer), 100.0F);
        assertEquals(1, RelicRecoveryState.getServerState(server).getRecoveredItems(full.method_5667()).size());
        killArachne(world, killer);

        assertEquals(1, barrels(killer));
        assertEquals(1, barrels(nearby));
        assertEquals(1, barrels(engaged));
        assertEquals(0, barrels(far) + barrels(creative) + barrels(full));
        assertEquals(engaged.method_5667(), engaged.method_31548().method_5438(0).method_7969().method_25926(Soulbound.OWNER_KEY));

        far.teleportTo(server.method_3847(MythicChallenge.WORLD), MythicChallenge.ARENA_ENTRY, 0.0F, 0.0F);
        killArachne(far.method_51469(), far);
        assertEquals(0, barrels(far));
    }
}
