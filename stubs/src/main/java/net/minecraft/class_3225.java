// Stand-in for Minecraft 1.20.1 ServerPlayerInteractionManager (class_3225): only what the mods call.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    protected final class_3222 field_14008;
    protected class_3218 field_14007;
    private class_1934 gameMode = class_1934.field_9215;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = player.method_51469();
    }

    public class_1934 method_14257() { return gameMode; }
    public void method_14259(class_3218 world) { this.field_14007 = world; }

    public boolean method_30118(class_1934 gameMode) {
        if (gameMode == this.gameMode) return false;
        this.gameMode = gameMode;
        return true;
    }

    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (gameMode == class_1934.field_9219 || stack.method_7960()) return class_1269.field_5811;
        class_1271<class_1799> result = stack.method_7913(world, player, hand);
        if (result.method_5467().method_23665() && result.method_5466() != stack) {
            player.method_6122(hand, result.method_5466());
        }
        return result.method_5467();
    }

    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        class_1269 callback = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hitResult);
        if (callback != class_1269.field_5811) return callback;
        if (gameMode == class_1934.field_9219 || stack.method_7960()) return class_1269.field_5811;
        return stack.method_7981(new class_1838(player, hand, hitResult));
    }

    /**
     * The game also runs the block's break hooks and, outside creative, drops its items and wears
     * the tool; this stub only replaces the block with air.
     */
    public boolean method_14266(class_2338 pos) {
        if (field_14008.method_21701(field_14007, pos, gameMode)) return false;
        return field_14007.method_8501(pos, class_2246.field_10124.method_9564());
    }
}
