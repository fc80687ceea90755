/*
 * Drives AmagulCloneEntity on a stub server. After method_6033(10) and one tick, a boss from
 * AMAGUL must have spawned exactly three clones. The test then checks four things: clone data
 * round-trips through NBT and finds the reloaded boss, a stray clone is removed, the clones ignore
 * method_18800 and method_36456, and one player hit on a clone ends all three a tick later.
 */
package garbevan.prominent.entity;

import static garbevan.prominent.registry.EntityRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import stubhost.Host;

class AmagulCloneEntityTest {
    @Test
    void clonesAreFrozenUnhurtDecoys() {
        var world = Host.startServer().method_30002();
        var player = Host.join("Slayer");
        var boss = AMAGUL.method_5883(world);
        world.method_8649(boss);
        boss.method_6033(10);
        Host.tick(1);
        var clones = new ArrayList<AmagulCloneEntity>();
        for (var entity : world.method_27909()) if (entity instanceof AmagulCloneEntity c) clones.add(c);
        assertEquals(3, clones.size());
        // The old boss is removed and replaced by a copy loaded from its NBT. getOwner below must
        // therefore find the owner again instead of keeping the old object.
        var reloaded = AMAGUL.method_5883(world);
        reloaded.method_5651(boss.method_5647(new class_2487()));
        boss.method_31472();
        world.method_8649(reloaded);
        boss = reloaded;
        var clone = clones.get(2);
        var saved = clone.method_5647(new class_2487());
        var loaded = AMAGUL_CLONE.method_5883(world);
        loaded.method_5651(saved);
        // Writing the loaded clone back must give exactly the compound it was read from, so each
        // key is both saved and loaded, including locked_yaw, which is read later.
        assertEquals(saved, loaded.method_5647(new class_2487()));
        assertSame(boss, loaded.getOwner());

        var stray = AMAGUL_CLONE.method_5883(world);
        world.method_8649(stray);
        clone.method_18800(1, 0, 0);
        clone.method_36456(0);
        Host.tick(1);
        assertTrue(stray.method_31481());
        var after = new ArrayList<AmagulCloneEntity>();
        for (var entity : world.method_27909()) if (entity instanceof AmagulCloneEntity c) after.add(c);
        // Comparing whole lists checks two things: the stray is absent, and the three original
        // clones remain in the same order.
        assertEquals(clones, after);
        assertEquals(class_243.field_1353, clone.method_18798());
        assertEquals(saved.method_10583("locked_yaw"), clone.method_36454());

        player.method_7324(clone);
        assertEquals(20, clone.method_6032());
        assertEquals("message.prominent.amagul.clone_hit", player.sentMessages().get(0).text().getString());
        assertEquals(clone.method_19538(), boss.method_19538());
        Host.tick(1);
        clones.forEach(c -> assertTrue(c.method_31481()));
    }
}
