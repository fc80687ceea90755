// Stand-in for Minecraft 1.20.1 Packet (class_2596): a packet sent to a player.
package net.minecraft;

public interface class_2596<T> {
}
