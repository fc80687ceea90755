// Stand-in for AzureLib's AzAnimationControllerContainer: only what the mods call.
package mod.azure.azurelib.rewrite.animation.controller;

public class AzAnimationControllerContainer<T> {
    public void add(AzAnimationController<T> controller) {
    }
}
