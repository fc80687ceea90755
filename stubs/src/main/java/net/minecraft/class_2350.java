// Stand-in for Minecraft 1.20.1 Direction (class_2350): only what the mods call.
package net.minecraft;

public enum class_2350 {
    field_11033(-1), field_11036(-1), field_11043(2), field_11035(0), field_11039(1), field_11034(3);

    private final int horizontal;

    class_2350(int horizontal) { this.horizontal = horizontal; }

    public float method_10144() { return (horizontal & 3) * 90; }
}
