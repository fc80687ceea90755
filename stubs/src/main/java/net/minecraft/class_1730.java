// Stand-in for Minecraft 1.20.1 EnderChestInventory (class_1730): only what the mods call.
package net.minecraft;

import java.util.Arrays;

public class class_1730 implements class_1263 {
    private final class_1799[] stacks = new class_1799[27];
    public class_1730() { method_5448(); }

    @Override
    public int method_5439() { return stacks.length; }

    @Override
    public class_1799 method_5438(int slot) { return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.field_8037; }

    /**
     * Unlike vanilla SimpleInventory, stores the stack as given, without capping its count or
     * marking the inventory dirty.
     */
    @Override
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }

    @Override
    public void method_5448() { Arrays.fill(stacks, class_1799.field_8037); }
}
