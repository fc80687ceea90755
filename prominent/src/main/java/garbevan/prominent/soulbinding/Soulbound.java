package garbevan.prominent.soulbinding;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/**
 * Items bound to one player: the owner's UUID and name are written into the stack's NBT.
 */
public interface Soulbound {
    String OWNER_KEY = "soulbound_owner";
    String OWNER_NAME_KEY = "soulbound_owner_name";

    static void soulbind(class_1799 stack, class_1657 player) {
        class_2487 nbt = stack.method_7948();
        nbt.method_25927(OWNER_KEY, player.method_5667());
        nbt.method_10582(OWNER_NAME_KEY, player.method_5477().getString());
    }

    /**
     * Crafting soulbinds the result to the crafter, on the server only.
     */
    static void onCraft(class_1799 stack, class_1937 world, class_1657 player) {
        if (!world.method_8608()) {
            soulbind(stack, player);
        }
    }
}
