// Stand-in for AzureLib's AzAnimationController: only what the mods call.
package mod.azure.azurelib.rewrite.animation.controller;

import mod.azure.azurelib.rewrite.animation.impl.AzEntityAnimator;

import net.minecraft.class_1297;

public class AzAnimationController<T> {
    private AzAnimationController() {
    }

    /**
     * Drops animator and name, which AzureLib's builder keeps.
     */
    public static <T extends class_1297> Builder<T> builder(AzEntityAnimator<T> animator, String name) {
        return new Builder<>();
    }

    public static final class Builder<T extends class_1297> {
        private Builder() {
        }

        public AzAnimationController<T> build() {
            return new AzAnimationController<>();
        }
    }
}
