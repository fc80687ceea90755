/*
 * Checks two rules tied to dimensions. A player with the minecells disarmed effect can break
 * blocks in the overworld but not in minecells:prison. The corruption effect drains health in the
 * overworld but not in prominent:vaaz_past. joinWithEffect starts the server with the extra world
 * and gives the effect for 1000 ticks.
 */
package garbevan.prominent.utils;

import static org.junit.jupiter.api.Assertions.*;

import garbevan.eldritch_end.utils.ServerUtils;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import stubhost.Host;

class ModCompatTest {
    private static class_3222 joinWithEffect(String extraWorldId, class_2960 effect) {
        Host.startServer(extraWorldId);
        class_3222 player = Host.join("Player");
        player.method_6092(new class_1293(class_7923.field_41174.method_10223(effect), 1000));
        return player;
    }

    private static class_3218 world(String id) {
        return Host.server().method_3847(class_5321.method_29179(class_7924.field_41223, new class_2960(id)));
    }

    @Test
    void disarmedPlayerBreaksBlocksOnlyOutsideMineCells() {
        class_3222 player = joinWithEffect("minecells:prison", new class_2960("minecells", "disarmed"));
        class_2338 pos = new class_2338(0, 60, 0);
        // The block is placed again after the teleport because method_51469 now returns the prison
        // world, not the world of the first placement.
        player.method_51469().method_8501(pos, class_2246.field_10340.method_9564());
        assertTrue(player.field_13974.method_14266(pos));
        player.method_14251(world("minecells:prison"), 0, 64, 0, 0, 0);
        player.method_51469().method_8501(pos, class_2246.field_10340.method_9564());
        assertFalse(player.field_13974.method_14266(pos));
    }

    @Test
    void corruptionDrainsInTheOverworldButNotInVaazPast() {
        class_3222 player = joinWithEffect("prominent:vaaz_past", ServerUtils.CORRUPTION);
        Host.tick(20);
        // After 20 ticks in the overworld, health reads 19. It still reads 19 after 40 more ticks
        // in vaaz_past, so there is no drain there.
        assertEquals(19, player.method_6032());
        player.method_14251(world("prominent:vaaz_past"), 0, 64, 0, 0, 0);
        Host.tick(40);
        assertEquals(19, player.method_6032());
    }
}
