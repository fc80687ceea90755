// Stand-in for AzureLib's AzPlayBehavior: only what the mods call.
package mod.azure.azurelib.rewrite.animation.play_behavior;

public record AzPlayBehavior(String name) {
}
