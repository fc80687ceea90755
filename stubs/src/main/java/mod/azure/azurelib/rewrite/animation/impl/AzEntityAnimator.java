// Stand-in for AzureLib's AzEntityAnimator: only what the mods call; animate() applies the entity's last command.
package mod.azure.azurelib.rewrite.animation.impl;

import mod.azure.azurelib.rewrite.animation.controller.AzAnimationController;
import mod.azure.azurelib.rewrite.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.rewrite.animation.dispatch.command.AzCommand;

import net.minecraft.class_1297;
import net.minecraft.class_2960;

public abstract class AzEntityAnimator<T extends class_1297> {
    private AzAnimationControllerContainer<T> container;

    public abstract void registerControllers(AzAnimationControllerContainer<T> container);

    public abstract class_2960 getAnimationLocation(T animatable);

    public AzAnimationControllerContainer<T> getAnimationControllerContainer() {
        if (container == null) {
            container = new AzAnimationControllerContainer<>();
            registerControllers(container);
        }
        return container;
    }

    public void animate(T animatable) {
        AzCommand command = AzCommand.lastSentFor(animatable);
        AzAnimationController<T> controller = command == null ? null
                : getAnimationControllerContainer().get(command.controllerName());
        if (controller != null) {
            controller.currentAnimation = command.animationName();
            controller.playBehavior = command.playBehavior();
        }
    }
}
