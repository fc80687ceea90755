// Stand-in for Minecraft 1.20.1 Random (class_5819): only what the mods call. Backed by java.util.Random.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random;
    private class_5819(java.util.Random random) { this.random = random; }
    public static class_5819 method_43047() { return new class_5819(new java.util.Random()); }
    public int method_43048(int bound) { return random.nextInt(bound); }
    public double method_43058() { return random.nextDouble(); }
}
