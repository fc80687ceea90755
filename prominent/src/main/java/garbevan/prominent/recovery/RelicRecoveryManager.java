/*
 * Moves relic item stacks to players. grantOrFlagRelic tries to put a relic into the player's
 * inventory; if that fails it parks the relic in the shared RelicRecoveryState inbox and notifies
 * the player. claimRelics later moves inbox stacks back into the inventory in stored order and
 * stops at the first stack that does not fit. Each relic that reaches the inventory by either path
 * is announced through sendOwnershipMessage.
 */
package garbevan.prominent.recovery;

import java.util.Iterator;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class RelicRecoveryManager {
  private RelicRecoveryManager() {}

  /**
   * A null player, or a player with no server, drops the relic without storing it anywhere.
   */
  public static void grantOrFlagRelic(class_3222 player, class_1799 relic) {
    if (player == null) {
      return;
    }

    // Inserting empties the stack, so the name has to be read first
    class_2561 relicName = relic.method_7964();
    boolean inserted = player.method_31548().method_7394(relic);
    if (!inserted) {
      MinecraftServer server = player.method_5682();
      if (server == null) {
        return;
      }

      RelicRecoveryState state = RelicRecoveryState.getServerState(server);
      // The relic is kept under the player's UUID, and addRecoveredItem marks the state for saving
      // itself.
      state.addRecoveredItem(player.method_5667(), relic);
      notifyPlayer(player);
    } else {
      sendOwnershipMessage(player, relic, relicName);
    }
  }

  public static void notifyPlayer(class_3222 player) {
    if (player == null) {
      return;
    }
    player.method_7353(class_2561.method_43471("message.prominent.relic_recovery.notify")
        .method_10862(class_2583.field_24360.method_10977(class_124.field_1065)), false);
  }

  public static void claimRelics(class_3222 player) {
    if (player == null || player.method_5682() == null) {
      return;
    }

    RelicRecoveryState state = RelicRecoveryState.getServerState(player.method_5682());
    // When the player has an entry, this is the stored list itself, so iterator.remove below edits
    // the saved inbox directly; a list emptied this way stays in the map, but hasItems treats it
    // as empty.
    List<class_1799> items = state.getRecoveredItems(player.method_5667());
    if (items.isEmpty()) {
      return;
    }

    Iterator<class_1799> iterator = items.iterator();
    int claimedCount = 0;
    boolean failed = false;

    while (iterator.hasNext()) {
      class_1799 stack = iterator.next();
      // Null or empty entries are pruned without counting as claimed.
      if (stack == null || stack.method_7960()) {
        iterator.remove();
        continue;
      }

      class_2561 relicName = stack.method_7964();
      if (player.method_31548().method_7394(stack)) {
        iterator.remove();
        claimedCount++;
        // The insert has already emptied the stack, so the name read beforehand is passed in, and
        // the placeholder stack is never read.
        sendOwnershipMessage(player, class_1799.field_8037, relicName);
      } else {
        // Stopping here leaves this stack and all those after it in the inbox, in the same order,
        // for the next claim.
        failed = true;
        break;
      }
    }

    if (failed) {
      player.method_7353(class_2561.method_43471("message.prominent.relic_recovery.inventory_full")
          .method_10862(class_2583.field_24360.method_10977(class_124.field_1061)), false);
    }

    // Marking happens only when a real item was claimed, so pruning only null or empty entries
    // leaves the state unmarked.
    if (claimedCount > 0) {
      state.method_80();
    }
  }

  private static void sendOwnershipMessage(class_3222 player, class_1799 stack, class_2561 explicitName) {
    class_2561 name = explicitName != null ? explicitName : stack.method_7964();
    player.method_7353(class_2561.method_43473()
        .method_10852(name)
        .method_10852(class_2561.method_43471("message.prominent.soulbound.now_owned")
            .method_10862(class_2583.field_24360.method_10977(class_124.field_1065))), false);
  }
}
