// Stand-in for Minecraft 1.20.1 NbtFloat (class_2494): only what the mods call.
package net.minecraft;

public class class_2494 extends class_2514 {
    private class_2494(float value) { super(value, 5, "f"); }
    public static class_2494 method_23244(float value) { return new class_2494(value); }
}
