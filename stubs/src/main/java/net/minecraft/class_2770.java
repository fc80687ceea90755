// Stand-in for Minecraft 1.20.1 StopSoundS2CPacket (class_2770): stops a sound for one player.
package net.minecraft;

public record class_2770(class_2960 soundId, class_3419 category) implements class_2596<Object> {
}
