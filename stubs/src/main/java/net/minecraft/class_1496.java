// Stand-in for Minecraft 1.20.1 AbstractHorseEntity (class_1496): only what the mods call.
package net.minecraft;

public abstract class class_1496 extends class_1314 {
    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
    }

    /** A player who is not sneaking mounts the horse. */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        class_1269 result = super.method_5688(player, hand);
        if (result != class_1269.field_5811 || player.method_5715()) return result;
        return player.method_5804(this) ? class_1269.field_5812 : class_1269.field_5811;
    }
}
