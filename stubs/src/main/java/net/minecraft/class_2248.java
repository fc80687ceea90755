// Stand-in for Minecraft 1.20.1 Block (class_2248): only what the mods call.
package net.minecraft;

public class class_2248 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);
    public class_2680 method_9564() { return defaultState; }

    @Override
    public class_1792 method_8389() { return class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(this)); }

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
