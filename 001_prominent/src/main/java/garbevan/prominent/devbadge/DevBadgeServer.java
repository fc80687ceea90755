package garbevan.prominent.devbadge;

import net.minecraft.class_2960;

/**
 * Tells every client which players are online (count, then UUIDs) on each join and disconnect;
 * the client shows a badge for those that are also on its roster.
 */
public final class DevBadgeServer {
    public static final class_2960 CHANNEL = new class_2960("prominent", "dev_badges");

    private DevBadgeServer() {
    }

    public static void register() {
    }
}
