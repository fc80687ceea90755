/*
 * Holds the registry key of the prominentbase:mythic_challenge world and an arena entry at the
 * centre of block 0, 64, 0, and tells whether a world is that world; a null world answers false.
 */
package garbevan.prominentbase.mythicchallenge;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class MythicChallenge {
    public static final class_5321<class_1937> WORLD = class_5321.method_29179(class_7924.field_41223, new class_2960("prominentbase", "mythic_challenge"));
    public static final class_243 ARENA_ENTRY = new class_243(0.5D, 64.0D, 0.5D);

    private MythicChallenge() {
    }

    public static boolean isChallengeWorld(class_1937 world) {
        return world != null && world.method_27983().equals(WORLD);
    }
}
