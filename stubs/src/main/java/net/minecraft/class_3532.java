// Stand-in for Minecraft 1.20.1 MathHelper (class_3532): only what the mods call.
package net.minecraft;

public final class class_3532 {
    private class_3532() { }
    public static float method_15374(float value) { return (float) Math.sin(value); }

}
