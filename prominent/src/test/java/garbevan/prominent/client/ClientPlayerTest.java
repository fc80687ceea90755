/*
 * Drives a stub server and client. Each check advances the host, renders a frame and reads the
 * recorded draw calls or camera state. One test covers nametag content for a spell-book holder,
 * and the other covers hit tilt and the movement input while a weapon swing is in progress.
 */
package garbevan.prominent.client;

import static org.junit.jupiter.api.Assertions.*;

import garbevan.prominent.config.NametagSpellbookIconConfig;
import java.util.List;
import net.minecraft.*;
import net.spell_engine.api.item.trinket.SpellBookItem;
import org.junit.jupiter.api.Test;
import stubhost.Host;

class ClientPlayerTest {
    static final class_310 CLIENT = class_310.method_1551();

    /**
     * Ticks once before rendering, then keeps only each call's first argument, so the assertions
     * look for textures and texts among them.
     */
    static List<Object> drawn() {
        Host.tick(1);
        return CLIENT.renderFrame(0f).calls().stream().map(c -> c.args().get(0)).toList();
    }

    /**
     * Damages the player through the source built by method_48830 and renders a frame. It returns
     * the angle of the second rotation of the last camera view.
     */
    static float roll(class_3222 player, float damage) {
        player.method_5643(player.method_48923().method_48830(), damage);
        drawn();
        return CLIENT.field_1773.lastView().rotations().get(1).angle();
    }

    @Test
    void nametagShowsIconLevelAndTeammates() {
        Host.startServer();
        class_3222 viewer = Host.join("Viewer");
        class_3222 mage = Host.join("Mage");
        class_2960 id = new class_2960("prominent", "test_book");
        // The book is registered as prominent:test_book, and the icon config maps that id to
        // prominent:mage.png. It goes into slot 3.
        class_1792 book = class_2378.method_10230(class_7923.field_41178, id, new SpellBookItem(new class_1792.class_1793()));
        NametagSpellbookIconConfig.get().icon_textures.put(id.toString(), "prominent:mage.png");
        mage.method_31548().method_5447(3, new class_1799(book));
        mage.field_7520 = 7;
        // With a shared team "red", the name is expected in green formatting. The level is
        // expected as the text "7".
        mage.team = viewer.team = "red";
        List<Object> drawn = drawn();
        assertTrue(drawn.contains(new class_2960("prominent:mage.png")));
        assertTrue(drawn.contains(class_2561.method_43470("7")));
        assertTrue(drawn.contains(class_2561.method_43470("Mage").method_27692(class_124.field_1060)));

        // Clearing slot 3 makes the no_class icon the expected one.
        mage.method_31548().method_5447(3, class_1799.field_8037);
        assertTrue(drawn().contains(new class_2960("prominent:textures/icon/class/no_class.png")));
    }

    @Test
    void minorHitTiltAndCombatLeap() {
        Host.startServer();
        class_3222 player = Host.join("Fighter");
        // 5 damage must tilt more than 0.1. After the base of field_23716 is raised to 40, a hit
        // of 1.5 must tilt exactly 0.3 of that full roll.
        float full = roll(player, 5);
        assertTrue(full > 0.1f);
        player.method_5996(class_5134.field_23716).method_6192(40);
        assertEquals(0.3f * full, roll(player, 1.5f), 1e-4f);

        // While key field_1881 is held and a weapon swing is in progress, field_3905 must stay 0.
        // Once the swing ends it becomes -1.
        CLIENT.field_1690.field_1881.method_23481(true);
        CLIENT.setWeaponSwingInProgress(true);
        drawn();
        assertEquals(0f, CLIENT.field_1724.field_3913.field_3905);
        CLIENT.setWeaponSwingInProgress(false);
        drawn();
        assertEquals(-1f, CLIENT.field_1724.field_3913.field_3905);
        CLIENT.field_1690.field_1881.method_23481(false);
    }
}
