// Stand-in for Fabric API's PacketByteBufs: create and copy packet buffers.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;

public final class PacketByteBufs {
    private PacketByteBufs() {
    }

    public static class_2540 create() {
        return new class_2540();
    }

    /** The readable bytes of {@code buf} in a new buffer read from its start; {@code buf} is left as it was. */
    public static class_2540 copy(class_2540 buf) {
        return buf.copy();
    }
}
