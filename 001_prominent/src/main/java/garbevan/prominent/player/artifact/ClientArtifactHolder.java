package garbevan.prominent.player.artifact;

import net.minecraft.class_2561;

/**
 * The local player's artifact power for tooltips.
 */
public final class ClientArtifactHolder {
    private ClientArtifactHolder() {
    }

    public static class_2561 getPowerText(String artifactName) {
        return class_2561.method_43473();
    }
}
