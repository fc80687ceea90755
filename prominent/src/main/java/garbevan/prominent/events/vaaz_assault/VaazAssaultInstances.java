package garbevan.prominent.events.vaaz_assault;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

/**
 * The running assaults, one per world.
 */
public final class VaazAssaultInstances {
    private static final Map<class_5321<class_1937>, VaazAssaultInstance> BY_WORLD = new LinkedHashMap<>();

    private VaazAssaultInstances() {
    }

    /**
     * Null when the world has no assault.
     */
    public static VaazAssaultInstance byWorld(class_1937 world) {
        return BY_WORLD.get(world.method_27983());
    }

    /**
     * The assault of the world, created on first join, with the player among its participants.
     */
    public static VaazAssaultInstance join(class_5321<class_1937> worldKey, UUID player) {
        VaazAssaultInstance instance = BY_WORLD.computeIfAbsent(worldKey, VaazAssaultInstance::new);
        instance.addParticipant(player);
        return instance;
    }

    /**
     * The assault the player is an unfinished participant of, or null.
     */
    public static VaazAssaultInstance ofParticipant(UUID player) {
        for (VaazAssaultInstance instance : BY_WORLD.values()) {
            if (instance.isUnfinishedParticipant(player)) {
                return instance;
            }
        }
        return null;
    }
}
