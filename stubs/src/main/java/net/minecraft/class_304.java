// Stand-in for Minecraft 1.20.1 KeyBinding (class_304): only what the mods call.
package net.minecraft;

public class class_304 {
    private boolean pressed;

    public boolean method_1434() {
        return pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }
}
