// Stand-in for Minecraft 1.20.1 NbtLong (class_2503): only what the mods call.
package net.minecraft;

public class class_2503 extends class_2514 {
    private class_2503(long value) { super(value, 4, "L"); }
    public static class_2503 method_23251(long value) { return new class_2503(value); }
}
