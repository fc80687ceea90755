/*
 * Client-side checks for the flameborn stone. One method decides whether the local player's held
 * stone should be stopped from being used, leaving the world rule to FlamebornCallSpell. The other
 * shows the player a red notice explaining the block.
 */
package garbevan.prominent.client;

import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.spells.flameborn_stone.FlamebornCallSpell;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

public final class FlamebornStoneClientState {
    private FlamebornStoneClientState() {
    }

    /**
     * The local player holds the stone where the stone cannot be used.
     */
    public static boolean shouldBlockHeldStoneUse(class_310 client) {
        class_746 player = client.field_1724;
        // With no player or no world, such as outside a game, nothing is blocked.
        if (player == null || player.method_37908() == null) {
            return false;
        }
        // Either hand counts, so holding the stone in the off hand also triggers the check.
        boolean holdsStone = player.method_5998(class_1268.field_5808).method_7909() == ItemRegistry.FLAMEBORN_STONE
                || player.method_5998(class_1268.field_5810).method_7909() == ItemRegistry.FLAMEBORN_STONE;
        return holdsStone && FlamebornCallSpell.shouldBlockStoneUse(player, player.method_37908().method_27983());
    }

    public static void showUnusableMessage(class_310 client) {
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43471("message.prominent.flameborn_stone.blocked").method_27692(class_124.field_1061), true);
        }
    }
}
