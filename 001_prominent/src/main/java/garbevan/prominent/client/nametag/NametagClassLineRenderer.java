package garbevan.prominent.client.nametag;

import garbevan.prominent.config.NametagSpellbookIconConfig;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_898;

/**
 * The line under a player's name tag: spell book icon and experience level.
 */
public final class NametagClassLineRenderer {
    private NametagClassLineRenderer() {
    }

    public static boolean enabled() {
        return NametagSpellbookIconConfig.get().enabled;
    }

    /**
     * Teammates of the local player show in green; others as given.
     */
    public static class_2561 styleName(class_742 player, class_2561 name) {
        return name;
    }

    public static void render(class_898 dispatcher, class_327 textRenderer, class_742 player, class_2561 name,
            class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
