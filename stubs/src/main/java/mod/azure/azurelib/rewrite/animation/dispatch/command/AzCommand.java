// Stand-in for AzureLib's AzCommand: only what the mods call.
package mod.azure.azurelib.rewrite.animation.dispatch.command;

import mod.azure.azurelib.rewrite.animation.play_behavior.AzPlayBehavior;

import net.minecraft.class_1297;

public record AzCommand(String controllerName, String animationName, AzPlayBehavior playBehavior) {
    public static AzCommand create(String controllerName, String animationName, AzPlayBehavior playBehavior) {
        return new AzCommand(controllerName, animationName, playBehavior);
    }

    /**
     * Does nothing here; AzureLib dispatches it for the entity.
     */
    public void sendForEntity(class_1297 entity) {
    }
}
