/*
 * Checks barrel drops from a derelict:arachne kill set up by the kill helper. Each kill lets the
 * arachne hit an engaged player, then has the killer deal 99 damage. The kill runs twice, yet the
 * killer, the nearby player and the engaged player each hold exactly one item. The far and
 * class_1934.field_9220 players hold none. The full-inventory player's barrel is recorded in
 * RelicRecoveryState instead. A kill made inside MythicChallenge.WORLD yields nothing.
 */
package garbevan.prominent.events.primordial_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import garbevan.prominent.recovery.RelicRecoveryState;
import garbevan.prominent.soulbinding.Soulbound;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import stubhost.Host;

class ArachneBarrelDropTest {
    private static final class_1299<class_1498> ARACHNE = class_2378.method_10230(class_7923.field_41177,
            new class_2960("derelict:arachne"), class_1299.class_1300.method_5903(class_1498::new, class_1311.field_6302).method_5905(""));

    private static void kill(class_3222 killer, class_3222 engaged) {
        var arachne = ARACHNE.method_5883(killer.method_51469());
        arachne.method_5814(0.5, 64, 0.5);
        // Damage from the arachne is what links the engaged player to the kill despite standing
        // 500 blocks away; the far player gets no such hit.
        engaged.method_5643(engaged.method_48923().method_48812(arachne), 1);
        arachne.method_5643(killer.method_48923().method_48802(killer), 99);
    }

    @Test
    void participantsGetOneBarrel() {
        var server = Host.startServer("prominentbase:mythic_challenge");
        var killer = Host.join("Killer");
        var nearby = Host.join("Nearby");
        var engaged = Host.join("Engaged");
        var far = Host.join("Far");
        var creative = Host.join("Creative");
        var full = Host.join("Full");
        engaged.method_5814(500, 64, 0);
        far.method_5814(-500, 64, 0);
        creative.method_7336(class_1934.field_9220);
        full.method_31548().field_7547.replaceAll(stack -> new class_1799(class_1802.field_8288));

        kill(killer, engaged);
        assertEquals(1, RelicRecoveryState.getServerState(server).getRecoveredItems(full.method_5667()).size());
        kill(killer, engaged);
        var held = List.of(killer, nearby, engaged, far, creative).stream().map(p -> p.method_6047().method_7947());
        assertEquals(List.of(1, 1, 1, 0, 0), held.toList());
        // The barrel held by the engaged player carries that player's UUID under
        // Soulbound.OWNER_KEY.
        assertEquals(engaged.method_5667(), engaged.method_6047().method_7969().method_25926(Soulbound.OWNER_KEY));

        far.teleportTo(server.method_3847(MythicChallenge.WORLD), far.method_19538(), 0, 0);
        kill(far, far);
        assertEquals(0, far.method_6047().method_7947());
    }
}
