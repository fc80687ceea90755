// Stand-in for Pufferfish's Skills Skill: only what the mods call; unlocked players kept in memory.
package net.puffish.skillsmod.api;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_3222;

public class Skill {
    private final Set<UUID> unlockedBy = new HashSet<>();

    public State getState(class_3222 player) {
        return unlockedBy.contains(player.method_5667()) ? State.UNLOCKED : State.LOCKED;
    }

    public void unlock(class_3222 player) {
        unlockedBy.add(player.method_5667());
    }

    public enum State {
        LOCKED, UNLOCKED
    }
}
