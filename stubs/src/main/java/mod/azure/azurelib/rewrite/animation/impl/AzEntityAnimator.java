// Stand-in for AzureLib's AzEntityAnimator: only what the mods call.
package mod.azure.azurelib.rewrite.animation.impl;

import mod.azure.azurelib.rewrite.animation.controller.AzAnimationControllerContainer;

import net.minecraft.class_1297;
import net.minecraft.class_2960;

public abstract class AzEntityAnimator<T extends class_1297> {
    public abstract void registerControllers(AzAnimationControllerContainer<T> container);

    public abstract class_2960 getAnimationLocation(T animatable);
}
