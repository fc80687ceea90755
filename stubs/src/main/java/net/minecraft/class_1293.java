// Stand-in for Minecraft 1.20.1 StatusEffectInstance (class_1293): only what the mods call. Duration -1 is infinite.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;
    public class_1293(class_1291 type) { this(type, 0, 0); }
    public class_1293(class_1291 type, int duration) { this(type, duration, 0); }

    public class_1293(class_1291 type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 method_5579() { return type; }
    public int method_5578() { return amplifier; }

    /** One tick: applies the effect when due and counts the duration down; false once it has run out. */
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
        if (duration == 0) {
            return false;
        }
        if (type.method_5552(duration, amplifier)) {
            type.method_5572(entity, amplifier);
        }
        if (duration > 0) {
            duration--;
        }
        return duration != 0;
    }

    @Override
    public String toString() { return type + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
