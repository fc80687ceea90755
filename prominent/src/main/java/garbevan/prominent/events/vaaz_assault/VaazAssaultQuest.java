package garbevan.prominent.events.vaaz_assault;

import net.minecraft.class_3222;

public final class VaazAssaultQuest {
    private VaazAssaultQuest() {
    }

    /**
     * True while the player is an unfinished participant of some assault.
     */
    public static boolean isEventActive(class_3222 player) {
        return VaazAssaultInstances.ofParticipant(player.method_5667()) != null;
    }
}
