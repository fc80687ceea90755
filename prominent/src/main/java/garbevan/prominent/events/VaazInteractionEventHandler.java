/*
 * Routes Fabric's four player interaction callbacks, use and attack on blocks and on entities, to
 * ServerInteractionHelper, and the helper's return value becomes the callback's result. Block use
 * passes every argument by method reference. The other three lambdas pass only the arguments the
 * helper takes.
 */
package garbevan.prominent.events;

import garbevan.prominent.interaction.ServerInteractionHelper;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public final class VaazInteractionEventHandler {
    private VaazInteractionEventHandler() {
    }

    public static void register() {
        UseBlockCallback.EVENT.register(ServerInteractionHelper::onUseBlock);
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> ServerInteractionHelper.onAttackBlock(player, world, pos));
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> ServerInteractionHelper.onUseEntity(player, entity));
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> ServerInteractionHelper.onAttackEntity(player, entity));
    }
}
