// Stand-in for Minecraft 1.20.1 GameMode (class_1934): only what the mods call.
package net.minecraft;

public enum class_1934 {
    field_9215, field_9220, field_9216, field_9219
}
