/*
 * Wraps the totem check inside this entity's damage handling. Tripped-and-fell damage skips the
 * check entirely. When no totem saves a player in a Mythic Challenge world, the delegate's boolean
 * becomes the check's result.
 */
package garbevan.prominentbase.mixin.entity;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import garbevan.prominentbase.mixindelegates.entity.LivingEntityMixinDelegate;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {

    /**
     * The path "tripped_and_fell" under namespace "prominent" must equal the damage type's
     * registered identifier, or the check below never matches.
     */
    private static final class_5321<class_8110> TRIPPED_AND_FELL_DAMAGE = class_5321.method_29179(class_7924.field_42534, new class_2960("prominent", "tripped_and_fell"));


    /**
     * This only satisfies the superclass constructor; Mixin merges this class into its target and
     * never instantiates it.
     */
    private LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Only this call site is replaced, so the surrounding damage code treats the returned boolean
     * as the totem call's own answer.
     */
    @WrapOperation(
        method = "method_5643(Lnet/minecraft/class_1282;F)Z",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_6095(Lnet/minecraft/class_1282;)Z")
    )
    private boolean prominentbase$wrapTryUseTotem(class_1309 instance, class_1282 source, Operation<Boolean> original) {
        // Tripped-and-fell damage can never be saved by a totem; otherwise call the original method
        boolean result = !source.method_49708(TRIPPED_AND_FELL_DAMAGE) && original.call(instance, source);
        
        // If no totem saved a player who is in a Mythic Challenge world, let the delegate decide
        if (!result && method_31747() && MythicChallenge.isChallengeWorld(method_37908())) {
            // The cast through Object is needed because the compiler sees the mixin type;
            // method_31747 has already confirmed a player.
            return LivingEntityMixinDelegate.interceptDeathInChallenge((class_1657) (Object) this);
        }
        
        // For example, tripped damage gives false without calling the original, and outside
        // challenge worlds that false passes through unchanged.
        return result;
    }
}
