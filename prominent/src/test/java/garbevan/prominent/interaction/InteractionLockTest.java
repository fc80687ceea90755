/*
 * Checks the interaction lock through the client's use calls and Fabric's AttackBlockCallback,
 * driven by the live InteractionConfig. In the PHASE_1_VAAZ world a held barrel of beer is refused
 * until its id joins usable_items. In the method_30002 world an item_levels entry of 5 refuses it
 * until method_7316(5). restoreConfig removes both entries after each test because
 * InteractionConfig is shared between tests.
 */
package garbevan.prominent.interaction;

import static garbevan.prominent.ProminentLoader.InteractionConfig;
import static net.minecraft.class_1268.field_5808;
import static org.junit.jupiter.api.Assertions.*;

import garbevan.prominent.config.InteractionLockConfig;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.worldgen.vaaz.VaazPOI;
import java.nio.file.*;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import stubhost.Host;

class InteractionLockTest {
    static final String BEER = "prominent:barrel_of_beer";
    static final class_1269 FAIL = class_1269.field_5814, PASS = class_1269.field_5811;
    static final class_2338 POS = new class_2338(0, 63, 0);
    /**
     * A hit on the top face of POS, used for the on-block case.
     */
    static final class_3965 HIT = new class_3965(class_243.field_1353, class_2350.field_11036, POS, false);

    @AfterEach
    void restoreConfig() {
        InteractionConfig.usable_items.remove(BEER);
        InteractionConfig.item_levels.remove(BEER);
    }

    @Test
    void lockedDimensionsAndItemLevelsRefuseUseAndBreak() {
        class_3218 past = Host.startServer("prominent:vaaz_past").method_3847(VaazPOI.PHASE_1_VAAZ);
        var p = Host.join("Player");
        p.method_6122(field_5808, new class_1799(ItemRegistry.BARREL_OF_BEER));
        moveTo(p, past);
        assertEquals(FAIL, use(true));
        // method_14266 on POS returns false while locked and true at the end, once the attack
        // passes.
        assertFalse(p.field_13974.method_14266(POS));
        assertEquals(FAIL, attack(p));
        assertEquals(FAIL, use(false));
        InteractionConfig.usable_items.add(BEER);
        assertEquals(PASS, use(true));
        assertEquals(PASS, use(false));
        InteractionConfig.usable_items.remove(BEER);

        moveTo(p, p.field_13995.method_30002());
        InteractionConfig.item_levels.put(BEER, 5);
        assertEquals(FAIL, use(true));
        assertEquals(FAIL, use(false));
        p.method_7316(5);
        assertEquals(PASS, use(false));
        assertEquals(PASS, attack(p));
        assertTrue(p.field_13974.method_14266(POS));
    }

    private static class_1269 attack(class_3222 p) {
        return AttackBlockCallback.EVENT.invoker().interact(p, p.method_37908(), field_5808, POS, class_2350.field_11036);
    }

    @Test
    void unreadableConfigKeepsDefaultsAndIsLeftUntouched() throws Exception {
        Host.boot();
        var file = FabricLoader.getInstance().getConfigDir().resolve("prominent/interaction_lock.json");
        // Cut off after the first member so it cannot parse; the file must still hold these exact
        // characters after the load.
        String bad = "{\"locked_dimensions\": [],";
        Files.writeString(file, bad);
        var dimensions = InteractionLockConfig.load().locked_dimensions;
        assertEquals(bad, Files.readString(file));
        Files.delete(file);
        assertEquals(new InteractionLockConfig().locked_dimensions, dimensions);
    }

    static void moveTo(class_3222 p, class_3218 world) {
        // Every use and attack targets POS, so moveTo also sets a block there in the new world.
        p.method_14251(world, 0.5, 64, 0.5, 0, 0);
        world.method_8501(POS, class_2246.field_10340.method_9564());
    }

    static class_1269 use(boolean onBlock) {
        var c = class_310.method_1551();
        return onBlock ? c.field_1761.method_2896(c.field_1724, field_5808, HIT) : c.field_1761.method_2919(c.field_1724, field_5808);
    }
}
