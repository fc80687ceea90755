// Stand-in for Minecraft 1.20.1 NbtElement (class_2520): only what the mods call. Type ids as vanilla (1 byte .. 8 string, 9 list, 10 compound, 11 int array).
package net.minecraft;

public interface class_2520 {
    byte method_10711();

    class_2520 method_10707();

    String method_10714();
}
