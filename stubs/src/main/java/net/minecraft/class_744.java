// Stand-in for Minecraft 1.20.1 Input (class_744): only what the mods call.
package net.minecraft;

public class class_744 {
    public float field_3907;
    public float field_3905;
    public boolean field_3910;
    public boolean field_3909;
    public boolean field_3908;
    public boolean field_3906;

    public void method_3129(boolean slowDown, float slowDownFactor) {
    }
}
