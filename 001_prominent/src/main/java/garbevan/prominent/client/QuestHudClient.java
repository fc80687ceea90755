package garbevan.prominent.client;

/**
 * Client side of the quest HUD: keeps the last quest the server sent and draws it.
 */
public final class QuestHudClient {
    private QuestHudClient() {
    }

    public static void register() {
    }
}
