// Stand-in for Minecraft 1.20.1 ArmorMaterial (class_1741): only what the mods call.
package net.minecraft;

public interface class_1741 {
}
