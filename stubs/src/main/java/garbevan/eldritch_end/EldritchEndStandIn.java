// Stand-in for Eldritch End's initializer: registers the corruption effect and the health drain tick.
package garbevan.eldritch_end;

import garbevan.eldritch_end.utils.ServerUtils;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public class EldritchEndStandIn implements ModInitializer {
    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41174, ServerUtils.CORRUPTION, new class_1291(class_4081.field_18272, 0x3A1A4F) {
        });
        ServerTickEvents.END_SERVER_TICK.register(ServerUtils::healthDrainCheck);
    }
}
