// Stand-in for Minecraft 1.20.1 Items (class_1802): only what the mods call.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8288 = class_2378.method_10226(class_7923.field_41178, "totem_of_undying", new class_1792(new class_1792.class_1793().method_7889(1)));
    private class_1802() { }
}
