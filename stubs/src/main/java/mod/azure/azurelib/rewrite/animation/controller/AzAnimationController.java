// Stand-in for AzureLib's AzAnimationController: only what the mods call.
package mod.azure.azurelib.rewrite.animation.controller;

import mod.azure.azurelib.rewrite.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.rewrite.animation.play_behavior.AzPlayBehavior;

import net.minecraft.class_1297;

public class AzAnimationController<T> {
    public final AzEntityAnimator<?> animator;
    public final String name;
    public String currentAnimation;
    public AzPlayBehavior playBehavior;

    private AzAnimationController(AzEntityAnimator<?> animator, String name) {
        this.animator = animator;
        this.name = name;
    }

    public static <T extends class_1297> Builder<T> builder(AzEntityAnimator<T> animator, String name) {
        return new Builder<>(animator, name);
    }

    public static final class Builder<T extends class_1297> {
        private final AzEntityAnimator<T> animator;
        private final String name;

        private Builder(AzEntityAnimator<T> animator, String name) {
            this.animator = animator;
            this.name = name;
        }

        public AzAnimationController<T> build() {
            return new AzAnimationController<>(animator, name);
        }
    }
}
