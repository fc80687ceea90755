package garbevan.prominent.events.vaaz_assault;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

/**
 * One assault: its world and its participants.
 */
public final class VaazAssaultInstance {
    private final class_5321<class_1937> worldKey;
    private final Set<UUID> participants = new LinkedHashSet<>();

    public VaazAssaultInstance(class_5321<class_1937> worldKey) {
        this.worldKey = worldKey;
    }

    public class_5321<class_1937> getWorldKey() {
        return worldKey;
    }

    public void addParticipant(UUID player) {
        participants.add(player);
    }

    /**
     * Membership: an assault has no finishing step, so every participant is unfinished.
     */
    public boolean isUnfinishedParticipant(UUID player) {
        return participants.contains(player);
    }
}
