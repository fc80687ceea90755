// Stand-in for Minecraft 1.20.1 ArmorStandEntity (class_1531): only what the mods call.
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1299<? extends class_1531> type, class_1937 world) {
        super(type, world);
    }

    /** A player's hit breaks the stand; other damage does nothing. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_31481()) return false;
        if (!(source.method_5529() instanceof class_1657)) return false;
        method_31472();
        return true;
    }

    /** Swaps the player's held stack with the stand's main hand. */
    @Override
    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
        if (player.method_7325()) return class_1269.field_5812;
        class_1799 held = player.method_5998(hand), worn = method_6047();
        if (held.method_7960() && worn.method_7960()) return class_1269.field_5811;
        player.method_6122(hand, worn);
        method_6122(class_1268.field_5808, held);
        return class_1269.field_5812;
    }
}
