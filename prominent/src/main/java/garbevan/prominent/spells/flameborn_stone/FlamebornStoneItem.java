/*
 * An item that, when used on the server, calls FlamebornCallSpell.teleportToAssault with join set
 * to true, so a player with no assault is first joined to the prominent:vaaz_assault one.
 */
package garbevan.prominent.spells.flameborn_stone;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * The Flameborn Stone: using it on the server sends its user to their Vaaz assault.
 */
public class FlamebornStoneItem extends class_1792 {
    public FlamebornStoneItem(class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // On the client the user is not a server player, so the use fails there. On the server it
        // also fails when teleportToAssault returns false.
        if (user instanceof class_3222 player && FlamebornCallSpell.teleportToAssault(player, true)) {
            return class_1271.method_22427(stack);
        }
        return class_1271.method_22430(stack);
    }
}
