package garbevan.prominent.client;

/**
 * Whether the server's last restraint packet restrains the local player; false after disconnect.
 */
public final class UnholyPrisonRestraintClient {
    private static boolean active;

    private UnholyPrisonRestraintClient() {
    }

    public static void register() {
    }

    public static boolean isActive() {
        return active;
    }
}
