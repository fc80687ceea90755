// Stand-in for Minecraft 1.20.1 EntityAttributeInstance (class_1324): only what the mods call.
package net.minecraft;

public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.method_6169();
    }

    public void method_6192(double baseValue) { this.baseValue = baseValue; }

    public double method_6194() {
        return attribute.method_6165(baseValue);
    }
}
