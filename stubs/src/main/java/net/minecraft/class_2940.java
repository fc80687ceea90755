// Stand-in for Minecraft 1.20.1 TrackedData (class_2940): only what the mods call.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {
}
