// The host's part: boot both mods, start the integrated server with the Vaaz worlds, join a player, tick.
package garbevan.example;

import garbevan.prominent.worldgen.vaaz.VaazPOI;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import stubhost.Host;

public final class Example {
    public static void main(String[] args) {
        Host.boot();
        Host.startServer("prominent:vaaz_past", "prominent:vaaz_present", "prominent:vaaz_assault", "prominent:unholy_prison");
        class_3222 player = Host.join("Steve");
        // Walk into the present-day Vaaz world before the Hasturian era: the era lock moves the player back.
        player.teleportTo(Host.server().method_3847(VaazPOI.PHASE_2_VAAZ), player.method_19538(), 0.0F, 0.0F);
        int ticks = 40;
        Host.tick(ticks);

        long items = class_7923.field_41178.method_10235().stream().map(class_2960::method_12836).filter("prominent"::equals).count();
        System.out.println("Items registered by prominent: " + items);
        System.out.println("Messages to " + player.method_5477().getString() + ": " + player.sentMessages().size());
        player.sentMessages().forEach(m -> System.out.println("  " + (m.actionBar() ? "[action bar] " : "") + m.text().getString()));
        System.out.println("Ticks run: " + ticks + ", player in " + player.method_37908().method_27983().method_29177());
        System.exit(0); // background jobs (e.g. the dev badge roster fetch) must not hold the JVM
    }
}
