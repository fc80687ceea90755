// Stand-in for Minecraft 1.20.1 StatusEffectCategory (class_4081): only what the mods call.
package net.minecraft;

public enum class_4081 {
    field_18271, field_18272, field_18273
}
