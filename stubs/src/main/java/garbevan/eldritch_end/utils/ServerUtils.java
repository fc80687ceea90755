// Stand-in for Eldritch End's ServerUtils: each second, 1 damage to every survival player with eldritch_end:corruption.
package garbevan.eldritch_end.utils;

import java.util.ArrayList;

import net.minecraft.class_1291;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class ServerUtils {
    public static final class_2960 CORRUPTION = new class_2960("eldritch_end", "corruption");

    private ServerUtils() {
    }

    public static void healthDrainCheck(MinecraftServer server) {
        if (server.method_3780() % 20 != 0) {
            return;
        }
        class_1291 corruption = class_7923.field_41174.method_10223(CORRUPTION);
        if (corruption == null) {
            return;
        }
        for (class_3222 player : new ArrayList<>(server.method_3760().method_14571())) {
            if (!player.method_7337() && !player.method_7325() && player.method_6059(corruption)) {
                player.method_5643(player.method_48923().method_48831(), 1.0F);
            }
        }
    }
}
