// Stand-in for Minecraft 1.20.1 TooltipContext (class_1836): only what the mods call.
package net.minecraft;

public interface class_1836 {
    class_1837 field_41070 = new class_1837(false);

    boolean method_8035();

    record class_1837(boolean advanced) implements class_1836 {
        @Override
        public boolean method_8035() { return advanced; }
    }
}
