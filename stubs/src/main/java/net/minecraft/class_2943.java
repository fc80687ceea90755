// Stand-in for Minecraft 1.20.1 TrackedDataHandlerRegistry (class_2943): only what the mods call.
package net.minecraft;

public class class_2943 {
    public static final class_2941<Float> field_13320 = new class_2941<>() { };
}
