/*
 * Checks Vaaz protection by running one fixed set of five actions in a Vaaz world and recording
 * which went through. A default player in vaaz_past is refused all five. A class_1934.field_9220
 * player gets all five. After switching to class_1934.field_9215 in vaaz_assault, only the statue
 * use is refused.
 */
package garbevan.prominent.protection;

import static net.minecraft.class_1268.field_5808;
import static org.junit.jupiter.api.Assertions.assertEquals;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import stubhost.Host;

class VaazProtectionTest {
    /**
     * Registered under supplementaries:statue so act can place it; the last result shows how a
     * block with that id is handled.
     */
    static final class_2248 STATUE = class_2378.method_10226(class_7923.field_41175, "supplementaries:statue", new class_2248());
    static final class_1269 FAIL = class_1269.field_5814;

    @Test
    void survivalPlayersInVaazCannotHitOrUseProtectedThings() {
        Host.startServer("prominent:vaaz_past", "prominent:vaaz_assault");
        var p = Host.join("Survivor");
        assertEquals(List.of(false, false, false, false, false), act(p, "vaaz_past"));
        p.method_7336(class_1934.field_9220);
        assertEquals(List.of(true, true, true, true, true), act(p, "vaaz_past"));
        p.method_7336(class_1934.field_9215);
        // Statues stay refused in every Vaaz world.
        assertEquals(List.of(true, true, true, true, false), act(p, "vaaz_assault"));
    }

    /** Which went through: hit a horse, use an armor stand (client, server), hit it, use a statue. */
    static List<Boolean> act(class_3222 p, String world) {
        // Each call moves the player to (0.5, 64, 0.5) in the named world and builds fresh
        // entities there, so results from an earlier call do not carry over.
        var w = p.field_13995.method_3847(class_5321.method_29179(class_7924.field_41223, new class_2960("prominent", world)));
        p.method_14251(w, 0.5, 64, 0.5, 0, 0);
        var horse = class_1299.field_6139.method_5883(w);
        var stand = class_1299.field_6131.method_5883(w);
        p.method_7324(horse);
        var c = class_310.method_1551();
        var clientUse = c.field_1761.method_2917(c.field_1724, stand, new class_3966(stand), field_5808);
        var serverUse = stand.method_5664(p, class_243.field_1353, field_5808);
        boolean hitStand = stand.method_5643(p.method_48923().method_48802(p), 1);
        var pos = new class_2338(0, 63, 0);
        w.method_8501(pos, STATUE.method_9564());
        var statue = p.field_13974.method_14262(p, w, p.method_6047(), field_5808,
                new class_3965(class_243.field_1353, class_2350.field_11036, pos, false));
        // The horse counts as hit when its health ended below its maximum. The stand hit counts
        // when the damage call returned true, and the three uses count when their result is not
        // FAIL.
        return List.of(horse.method_6032() < horse.method_6063(), clientUse != FAIL, serverUse != FAIL, hitStand, statue != FAIL);
    }
}
