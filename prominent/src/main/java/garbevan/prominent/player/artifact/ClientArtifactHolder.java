package garbevan.prominent.player.artifact;

import garbevan.prominent.registry.AttributeRegistry;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * The local player's artifact power for tooltips.
 */
public final class ClientArtifactHolder {
    private ClientArtifactHolder() {
    }

    /**
     * The artifact damage above 1.0 as a whole percentage; empty without a local player.
     */
    public static class_2561 getPowerText(String artifactName) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return class_2561.method_43473();
        }
        long percent = Math.round((player.method_26825(AttributeRegistry.ARTIFACT_DAMAGE) - 1.0) * 100.0);
        return class_2561.method_43469("item.prominent.ability." + artifactName + ".power", percent);
    }
}
