// Stand-in for AzureLib's AzCommand: only what the mods call; the last command sent per entity is kept.
package mod.azure.azurelib.rewrite.animation.dispatch.command;

import java.util.Map;
import java.util.WeakHashMap;

import mod.azure.azurelib.rewrite.animation.play_behavior.AzPlayBehavior;

import net.minecraft.class_1297;

public record AzCommand(String controllerName, String animationName, AzPlayBehavior playBehavior) {
    private static final Map<class_1297, AzCommand> LAST_SENT = new WeakHashMap<>();

    public static AzCommand create(String controllerName, String animationName, AzPlayBehavior playBehavior) {
        return new AzCommand(controllerName, animationName, playBehavior);
    }

    public void sendForEntity(class_1297 entity) {
        LAST_SENT.put(entity, this);
    }

    public static AzCommand lastSentFor(class_1297 entity) {
        return LAST_SENT.get(entity);
    }
}
