// Stand-in for Minecraft 1.20.1 ClampedEntityAttribute (class_1329): only what the mods call.
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double minValue;
    private final double maxValue;

    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
        if (min > max || fallback < min || fallback > max) {
            throw new IllegalArgumentException("Bad bounds for " + translationKey);
        }
        this.minValue = min;
        this.maxValue = max;
    }

    @Override
    public double method_6165(double value) {
        return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value));
    }
}
