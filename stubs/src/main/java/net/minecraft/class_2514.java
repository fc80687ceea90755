// Stand-in for Minecraft 1.20.1 AbstractNbtNumber (class_2514): only what the mods call.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
    private final Number value;
    private final byte type;
    private final String suffix;

    class_2514(Number value, int type, String suffix) {
        this.value = value;
        this.type = (byte) type;
        this.suffix = suffix;
    }

    /**
     * Truncates toward zero; vanilla float and double tags floor, so -1.5 gives -1 here, -2 there.
     */
    public int method_10701() { return value.intValue(); }
    public byte method_10698() { return value.byteValue(); }
    public double method_10697() { return value.doubleValue(); }
    public float method_10700() { return value.floatValue(); }

    @Override
    public byte method_10711() { return type; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public String method_10714() { return value + suffix; }

    @Override
    public boolean equals(Object o) { return o instanceof class_2514 n && n.type == type && n.value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return method_10714(); }
}
