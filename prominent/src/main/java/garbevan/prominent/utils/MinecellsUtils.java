package garbevan.prominent.utils;

import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class MinecellsUtils {
    private static final class_2960 DISARMED = new class_2960("minecells", "disarmed");

    private MinecellsUtils() {
    }

    /**
     * Mine Cells' disarmed effect restricts block breaking only inside its own worlds (namespace
     * minecells); elsewhere a disarmed survival player may break blocks.
     */
    public static void handleDisarmedBypass(class_1657 player, class_1937 world, class_2338 pos, class_1934 gameMode,
            CallbackInfoReturnable<Boolean> cir) {
        if (gameMode == class_1934.field_9215
                && !"minecells".equals(world.method_27983().method_29177().method_12836())
                && player.method_6059(class_7923.field_41174.method_10223(DISARMED))) {
            cir.setReturnValue(false);
        }
    }
}
