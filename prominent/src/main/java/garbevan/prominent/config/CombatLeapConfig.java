package garbevan.prominent.config;

/**
 * config/prominent/combat_leap.json: whether backward movement stops during a weapon swing.
 */
public class CombatLeapConfig {
    private static CombatLeapConfig INSTANCE = new CombatLeapConfig();

    public boolean enabled = true;

    public static CombatLeapConfig get() {
        return INSTANCE;
    }

    public static void load() {
        INSTANCE = JsonConfigFile.load("combat_leap.json", CombatLeapConfig.class, new CombatLeapConfig());
    }
}
