/*
 * Checks the APOCALYPSE artifact's ownership, stats and transmog rules. Given to a player with one
 * fixed UUID and to another, only the first still holds it after a tick. The test then checks
 * which items method_7878 accepts and a value of 50 from its method_7844 entry for a registered
 * eternal_attributes:death. It also checks a tooltip number once ARTIFACT_DAMAGE changes.
 */
package garbevan.prominent.item.artifacts;

import static garbevan.prominent.registry.ItemRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.hidoni.transmog.TransmogUtils;
import garbevan.prominent.registry.AttributeRegistry;
import java.util.ArrayList;
import java.util.UUID;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import stubhost.Host;

class ApocalypseTest {
    @Test
    void onlyItsOwnerKeepsOrShowsIt() {
        var item = APOCALYPSE.get();
        Host.startServer();
        var owner = Host.join("Owner", UUID.fromString("e19c70bf-6b43-4345-acce-1891f6b71aae"));
        var other = Host.join("Other");
        owner.method_6122(class_1268.field_5808, new class_1799(item));
        other.method_6122(class_1268.field_5808, new class_1799(item));
        Host.tick(1);
        var apocalypse = owner.method_6047();
        assertEquals(1, apocalypse.method_7947());
        assertTrue(other.method_6047().method_7960());
        assertTrue(item.method_7878(apocalypse, new class_1799(ENCASED_REMNANT)));
        assertFalse(item.method_7878(apocalypse, new class_1799(AZHAR)));

        var death = class_2378.method_10230(class_7923.field_41190, new class_2960("eternal_attributes:death"), new class_1329("", 0, 0, 99));
        assertEquals(50, item.method_7844(class_1304.field_6173).get(death).iterator().next().method_6186());

        owner.method_5996(AttributeRegistry.ARTIFACT_DAMAGE).method_6192(1.25);
        Host.tick(1);
        var tooltip = new ArrayList<class_2561>();
        item.method_7851(apocalypse, owner.method_37908(), tooltip, null);
        // 25 must come back as a Long, the second format argument of the first tooltip line, after
        // ARTIFACT_DAMAGE was set to 1.25.
        assertEquals(25L, tooltip.get(0).method_10855().get(1).args()[0]);

        var sword = new class_1799(AZHAR);
        TransmogUtils.transmogAppearanceOntoItemStack(new class_1799(APOCALYPSE.getCosmetic()), sword);
        // Neither transmog call applies: the cosmetic does not go onto the sword, and the sword
        // does not go onto the artifact, so both stacks keep method_7969 null. Putting the
        // artifact in as the appearance by hand then reads back GET_A_JOB.
        TransmogUtils.transmogAppearanceOntoItemStack(sword, apocalypse);
        assertNull(sword.method_7969());
        assertNull(apocalypse.method_7969());
        sword.method_7948().method_10566(TransmogUtils.APPEARANCE_KEY, apocalypse.method_7953(new class_2487()));
        assertSame(GET_A_JOB, TransmogUtils.getAppearanceStack(sword).method_7909());
    }
}
