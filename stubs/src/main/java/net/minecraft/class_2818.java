// Stand-in for Minecraft 1.20.1 WorldChunk (class_2818): a loaded-chunk marker, only what the mods call.
package net.minecraft;

public class class_2818 {
}
