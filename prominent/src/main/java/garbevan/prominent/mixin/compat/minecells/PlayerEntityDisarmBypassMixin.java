/*
 * Hooks the start of class_1657.method_21701 and hands the player, world, position, game mode and
 * callback to MinecellsUtils.handleDisarmedBypass, which alone decides whether to set a return
 * value and cut the original method short.
 */
package garbevan.prominent.mixin.compat.minecells;

import garbevan.prominent.utils.MinecellsUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Priority 500 is below Mixin's default of 1000, and require = 1 makes mixin application fail if
 * the injector matches no target instead of silently skipping the hook.
 */
@Mixin(value = class_1657.class, priority = 500)
public abstract class PlayerEntityDisarmBypassMixin {
    @Inject(
        method = "method_21701(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1934;)Z",
        at = @At("HEAD"),
        cancellable = true,
        require = 1
    )
    private void prominent$bypassMinecellsDisarmed(
            class_1937 world,
            class_2338 pos,
            class_1934 gameMode,
            CallbackInfoReturnable<Boolean> cir) {
        MinecellsUtils.handleDisarmedBypass((class_1657)(Object)this, world, pos, gameMode, cir);
    }
}
