/*
 * Builds the mod's item objects as static constants when the class loads, but puts them into the
 * item registry only when register() runs, so anything that looks items up by id needs that call
 * first. Entry pairs an item with a plain cosmetic twin of its own and registers both, the twin
 * under the path plus "_cosmetic". Every id is made by id() in the "prominent" namespace.
 * RIDER_WEAPONS is only a tag key; nothing here adds items to it.
 */
package garbevan.prominent.registry;

import garbevan.prominent.item.artifacts.Apocalypse;
import garbevan.prominent.item.artifacts.Azhar;
import garbevan.prominent.spells.flameborn_stone.FlamebornStoneItem;

import net.minecraft.class_1792;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ItemRegistry {
    /**
     * APOCALYPSE and ORION are Entry wrappers, so their items come from get() and their twins from
     * getCosmetic(); the other constants are bare items.
     */
    public static final Entry APOCALYPSE = new Entry("apocalypse",
            new Apocalypse(class_1834.field_22033, new class_1792.class_1793(), 3, -2.4f));
    public static final Entry ORION = new Entry("orion", plain());
    public static final class_1792 AZHAR = new Azhar(class_1834.field_22033, new class_1792.class_1793(), 3, -2.4f);
    public static final class_1792 BARREL_OF_BEER = plain();
    public static final class_1792 ENCASED_REMNANT = plain();
    public static final class_1792 GET_A_JOB = plain();
    public static final class_1792 FLAMEBORN_STONE = new FlamebornStoneItem(new class_1792.class_1793());

    /**
     * Names the tag prominent:rider_weapons in the item registry; building the key does not
     * register or fill it.
     */
    public static final class_6862<class_1792> RIDER_WEAPONS = class_6862.method_40092(class_7924.field_41197, id("rider_weapons"));

    private ItemRegistry() {
    }

    /**
     * Each Entry registers its item and then its twin, so "apocalypse" comes before
     * "apocalypse_cosmetic".
     */
    public static void register() {
        APOCALYPSE.register();
        ORION.register();
        register("azhar", AZHAR);
        register("barrel_of_beer", BARREL_OF_BEER);
        register("encased_remnant", ENCASED_REMNANT);
        register("get_a_job", GET_A_JOB);
        register("flameborn_stone", FLAMEBORN_STONE);
    }

    /**
     * Each call creates a new item with default settings, so BARREL_OF_BEER, ENCASED_REMNANT,
     * GET_A_JOB and every twin are distinct objects.
     */
    private static class_1792 plain() {
        return new class_1792(new class_1792.class_1793());
    }

    private static void register(String path, class_1792 item) {
        class_2378.method_10230(class_7923.field_41178, id(path), item);
    }

    /**
     * Every id shares the namespace, so "azhar" becomes prominent:azhar.
     */
    private static class_2960 id(String path) {
        return new class_2960("prominent", path);
    }

    /**
     * An item and its cosmetic twin <id>_cosmetic, a plain item for transmog appearances.
     */
    public static final class Entry {
        private final String path;
        private final class_1792 item;
        /**
         * The initializer runs once per Entry, so each Entry owns its own cosmetic item.
         */
        private final class_1792 cosmetic = plain();

        private Entry(String path, class_1792 item) {
            this.path = path;
            this.item = item;
        }

        public class_1792 get() {
            return item;
        }

        public class_1792 getCosmetic() {
            return cosmetic;
        }

        /**
         * For example, Entry("orion") registers prominent:orion and then prominent:orion_cosmetic.
         */
        private void register() {
            ItemRegistry.register(path, item);
            ItemRegistry.register(path + "_cosmetic", cosmetic);
        }
    }
}
