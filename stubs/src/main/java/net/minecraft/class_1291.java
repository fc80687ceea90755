// Stand-in for Minecraft 1.20.1 StatusEffect (class_1291): only what the mods call.
package net.minecraft;

public class class_1291 {
    protected class_1291(class_4081 category, int color) { }
    public boolean method_5552(int duration, int amplifier) { return false; }
    public void method_5572(class_1309 entity, int amplifier) { }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41174.method_10221(this)); }
}
