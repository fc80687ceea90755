// Stand-in for Minecraft 1.20.1 DamageType (class_8110): only what the mods call.
package net.minecraft;

public record class_8110(String comp_1242, float comp_1244) {
}
