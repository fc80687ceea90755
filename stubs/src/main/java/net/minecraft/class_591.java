// Stand-in for Minecraft 1.20.1 PlayerEntityModel (class_591): only what the mods call.
package net.minecraft;

public class class_591<T extends class_1309> extends class_583<T> {
    public class_591(boolean thinArms) {
    }
}
