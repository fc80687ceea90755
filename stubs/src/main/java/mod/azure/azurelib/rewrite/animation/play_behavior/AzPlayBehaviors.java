// Stand-in for AzureLib's AzPlayBehaviors: only what the mods call.
package mod.azure.azurelib.rewrite.animation.play_behavior;

public final class AzPlayBehaviors {
    public static final AzPlayBehavior LOOP = new AzPlayBehavior("loop");
}
