// Stand-in for Minecraft 1.20.1 EntityNavigation (class_1408): only what the mods call.
package net.minecraft;

public class class_1408 {
    /** Stops the current path; this stand-in never paths, so there is nothing to stop. */
    public void method_6340() {
    }
}
