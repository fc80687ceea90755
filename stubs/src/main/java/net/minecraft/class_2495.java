// Stand-in for Minecraft 1.20.1 NbtIntArray (class_2495): only what the mods call.
package net.minecraft;

import java.util.Arrays;

/**
 * An int-array tag of type 11; its string form turns {1, 2, 3} into [I;1,2,3].
 */
public class class_2495 implements class_2520 {
    private final int[] value;
    public class_2495(int[] value) { this.value = value; }
    public int[] method_10588() { return value; }

    @Override
    public byte method_10711() { return 11; }

    @Override
    public class_2520 method_10707() { return new class_2495(value.clone()); }

    @Override
    public String method_10714() { return Arrays.toString(value).replace("[", "[I;").replace(" ", ""); }

    @Override
    public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(a.value, value); }

    @Override
    public int hashCode() { return Arrays.hashCode(value); }

    @Override
    public String toString() { return method_10714(); }
}
