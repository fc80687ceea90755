// Stand-in for Minecraft 1.20.1 Screen (class_437): only what the mods call.
package net.minecraft;

public abstract class class_437 {
    protected class_437(class_2561 title) {
    }

    public final void method_25423(class_310 client, int width, int height) {
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25432() {
    }
}
