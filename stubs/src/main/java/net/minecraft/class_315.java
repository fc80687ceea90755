// Stand-in for Minecraft 1.20.1 GameOptions (class_315): only what the mods call.
package net.minecraft;

public class class_315 {
    public final class_304 field_1894 = new class_304();
    public final class_304 field_1913 = new class_304();
    public final class_304 field_1881 = new class_304();
    public final class_304 field_1849 = new class_304();
    private final class_7172<Double> damageTiltStrength = new class_7172<>(1.0);

    public class_7172<Double> method_48974() {
        return damageTiltStrength;
    }
}
