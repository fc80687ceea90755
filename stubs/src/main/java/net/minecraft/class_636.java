// Stand-in for Minecraft 1.20.1 ClientPlayerInteractionManager (class_636): only what the mods call.
// Each action runs Fabric's client-side hook, then goes to the server player like the packet would.
package net.minecraft;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.impl.networking.ClientConnection;

public class class_636 {
    class_1934 field_3719 = class_1934.field_9215;

    public class_1934 method_2920() {
        return field_3719;
    }

    /**
     * The game also runs the item's use on the client player before sending the packet; this stub
     * ignores the given player and uses only the server player's item.
     */
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        class_3222 serverPlayer = ClientConnection.serverPlayer;
        return serverPlayer.field_13974.method_14256(serverPlayer, serverPlayer.method_37908(), serverPlayer.method_5998(hand), hand);
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hitResult) {
        class_3222 serverPlayer = ClientConnection.serverPlayer;
        return afterHook(UseBlockCallback.EVENT.invoker().interact(player, player.method_37908(), hand, hitResult),
                () -> serverPlayer.field_13974.method_14262(serverPlayer, serverPlayer.method_37908(), serverPlayer.method_5998(hand), hand, hitResult));
    }

    public class_1269 method_2905(class_1657 player, class_1297 entity, class_1268 hand) {
        class_3222 serverPlayer = ClientConnection.serverPlayer;
        return afterHook(UseEntityCallback.EVENT.invoker().interact(player, player.method_37908(), hand, entity, null),
                () -> serverPlayer.method_7287(serverSide(entity), hand));
    }

    public class_1269 method_2917(class_1657 player, class_1297 entity, class_3966 hitResult, class_1268 hand) {
        class_3222 serverPlayer = ClientConnection.serverPlayer;
        class_1297 target = serverSide(entity);
        return afterHook(UseEntityCallback.EVENT.invoker().interact(player, player.method_37908(), hand, entity, hitResult), () -> {
            class_1269 result = UseEntityCallback.EVENT.invoker().interact(serverPlayer, serverPlayer.method_37908(), hand, target, hitResult);
            return result != class_1269.field_5811 ? result : target.method_5664(serverPlayer,
                    hitResult.method_17784().method_1020(target.method_19538()), hand);
        });
    }

    /** Fabric's client hook: PASS lets the action through; SUCCESS still sends it; anything else stops it. */
    private static class_1269 afterHook(class_1269 hook, Supplier<class_1269> toServer) {
        if (hook == class_1269.field_5811) {
            return toServer.get();
        }
        if (hook == class_1269.field_5812) {
            toServer.get();
        }
        return hook;
    }

    private static class_1297 serverSide(class_1297 entity) {
        return entity instanceof class_742 player ? player.source : entity;
    }
}
