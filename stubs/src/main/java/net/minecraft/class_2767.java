// Stand-in for Minecraft 1.20.1 PlaySoundS2CPacket (class_2767): a sound played to one player at a position.
package net.minecraft;

public record class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume, float pitch, long seed) implements class_2596<Object> {
}
