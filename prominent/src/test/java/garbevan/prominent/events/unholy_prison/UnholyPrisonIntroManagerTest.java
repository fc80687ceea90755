/*
 * Tests the unholy prison dimension. Before each test, setUp starts a server with it and places a
 * new player at (0, 64, 0) there. The cases cover which damage is let through, that entity and
 * item interactions are refused for a span and then pass, and that UnholyPrisonRestraintClient
 * turns off when the player leaves.
 */
package garbevan.prominent.events.unholy_prison;

import static org.junit.jupiter.api.Assertions.*;

import garbevan.prominent.client.UnholyPrisonRestraintClient;
import garbevan.prominent.registry.DamageTypeRegistry;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubhost.Host;

class UnholyPrisonIntroManagerTest {
    private class_3222 player;

    @BeforeEach
    void setUp() {
        Host.startServer("prominent:unholy_prison");
        player = Host.join("Prisoner");
        player.method_14251(Host.server().method_3847(class_5321.method_29179(class_7924.field_41223,
                new class_2960("prominent", "unholy_prison"))), 0, 64, 0, 0, 0);
    }

    @Test
    void onlyTrippedAndFellKillsInThePrison() {
        class_8109 sources = player.method_48923();
        // A 100-point hit from method_48830 is refused and health stays 20. A 5-point one lands,
        // leaving 15. The TRIPPED_AND_FELL type at 100 kills.
        assertFalse(player.method_5643(sources.method_48830(), 100));
        assertEquals(20, player.method_6032());
        assertTrue(player.method_5643(sources.method_48830(), 5));
        assertEquals(15, player.method_6032());
        player.method_5643(sources.method_48795(DamageTypeRegistry.TRIPPED_AND_FELL), 100);
        assertTrue(player.method_29504());
    }

    @Test
    void introRefusesInteractionsOnceUntilItEnds() {
        class_1297 wolf = class_1299.field_6055.method_5883(player.method_37908());
        player.method_51469().method_8649(wolf);
        class_310 client = class_310.method_1551();
        Host.tick(1);
        assertEquals(class_1269.field_5814, player.method_7287(wolf, class_1268.field_5808));
        assertEquals(class_1269.field_5814, client.field_1761.method_2919(client.field_1724, class_1268.field_5808));
        // FAIL after the first tick and PASS after 201 more bounds the refusal within those 202
        // ticks, for both the entity and the item path.
        Host.tick(201);
        assertEquals(class_1269.field_5811, player.method_7287(wolf, class_1268.field_5808));
        assertEquals(class_1269.field_5811, client.field_1761.method_2919(client.field_1724, class_1268.field_5808));
    }

    @Test
    void leavingMidIntroLiftsTheClientRestraint() {
        Host.tick(1);
        assertTrue(UnholyPrisonRestraintClient.isActive());
        Host.leave(player);
        assertFalse(UnholyPrisonRestraintClient.isActive());
    }
}
