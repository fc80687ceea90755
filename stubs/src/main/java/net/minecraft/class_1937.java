// Stand-in for Minecraft 1.20.1 World (class_1937): only what the mods call.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    private final class_5321<class_1937> key;
    private final boolean isClient;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<Long, class_2818> chunks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.isClient = isClient;
    }

    public class_5321<class_1937> method_27983() { return key; }
    public boolean method_8608() { return isClient; }
    public class_8109 method_48963() { return damageSources; }
    public MinecraftServer method_8503() { return null; }
    public abstract List<? extends class_1657> method_18456();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Always returns true and sends no neighbour updates; vanilla returns false when the state is
     * unchanged or out of height.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
    }

    public boolean method_8649(class_1297 entity) { return false; }

    public class_2818 method_22350(class_2338 pos) {
        int cx = pos.method_10263() >> 4, cz = pos.method_10260() >> 4;
        return chunks.computeIfAbsent(((long) cx << 32) ^ (cz & 0xffffffffL), k -> new class_2818());
    }
}
