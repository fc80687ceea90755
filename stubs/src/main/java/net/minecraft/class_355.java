// Stand-in for Minecraft 1.20.1 PlayerListHud (class_355): only what the mods call.
package net.minecraft;

public class class_355 {
    public class_2561 method_1918(class_640 entry) {
        return entry.method_2971() != null ? entry.method_2971() : class_2561.method_43470(entry.method_2966().getName());
    }
}
