// Stand-in for Minecraft 1.20.1 NbtDouble (class_2489): only what the mods call.
package net.minecraft;

public class class_2489 extends class_2514 {
    private class_2489(double value) { super(value, 6, "d"); }
    public static class_2489 method_23241(double value) { return new class_2489(value); }
}
