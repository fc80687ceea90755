// Stand-in for Minecraft 1.20.1 KeyboardInput (class_743): only what the mods call.
package net.minecraft;

public class class_743 extends class_744 {
    private final class_315 field_3902;

    public class_743(class_315 settings) {
        this.field_3902 = settings;
    }

    private static float movementMultiplier(boolean positive, boolean negative) {
        return positive == negative ? 0.0f : positive ? 1.0f : -1.0f;
    }

    @Override
    public void method_3129(boolean slowDown, float slowDownFactor) {
        // Jump and sneak keys go unread here; the game also sets jumping and sneaking from them.
        this.field_3910 = field_3902.field_1894.method_1434();
        this.field_3909 = field_3902.field_1881.method_1434();
        this.field_3908 = field_3902.field_1913.method_1434();
        this.field_3906 = field_3902.field_1849.method_1434();
        this.field_3905 = movementMultiplier(this.field_3910, this.field_3909);
        this.field_3907 = movementMultiplier(this.field_3908, this.field_3906);
        if (slowDown) {
            this.field_3907 *= slowDownFactor;
            this.field_3905 *= slowDownFactor;
        }
    }
}
