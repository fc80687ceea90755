/*
 * Saves, for each player UUID, a list of item stacks waiting to be reclaimed, stored as world data
 * under the key prominent_relic_recovery. getServerState loads this instance or creates it.
 * Callers add, read and remove stacks, and each change calls method_80 so the data gets written.
 * method_75 writes the inbox to NBT, and createFromNbt rebuilds it while skipping bad entries.
 */
package garbevan.prominent.recovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

public class RelicRecoveryState extends class_18 {
  private static final String STATE_KEY = "prominent_relic_recovery";
  private final Map<UUID, List<class_1799>> inbox = new HashMap<>();

  public static RelicRecoveryState getServerState(MinecraftServer server) {
    // The state is always read from the world that method_30002 returns, so every dimension shares
    // one inbox.
    class_26 manager = server.method_30002().method_17983();
    return manager.method_17924(RelicRecoveryState::createFromNbt, RelicRecoveryState::new, STATE_KEY);
  }

  public void addRecoveredItem(UUID playerUuid, class_1799 stack) {
    inbox.computeIfAbsent(playerUuid, k -> new ArrayList<>()).add(stack);
    method_80();
  }

  public List<class_1799> getRecoveredItems(UUID playerUuid) {
    // A known player gets the stored list itself, so callers can edit it in place. An unknown
    // player gets a fresh empty list that is never put in the map, so anything added to it is
    // lost.
    return inbox.getOrDefault(playerUuid, new ArrayList<>());
  }

  public void removeRecoveredItem(UUID playerUuid, int index) {
    List<class_1799> items = inbox.get(playerUuid);
    if (items != null) {
      // An out-of-range index changes nothing and leaves the state unmarked; emptying a list
      // removes that player's entry.
      if (index >= 0 && index < items.size()) {
        items.remove(index);
        if (items.isEmpty()) {
          inbox.remove(playerUuid);
        }
        method_80();
      }
    }
  }

  public boolean hasItems(UUID playerUuid) {
    // An entry holding an empty list, as claimRelics can leave behind, counts as having no items.
    return inbox.containsKey(playerUuid) && !inbox.get(playerUuid).isEmpty();
  }

  @Override
  public class_2487 method_75(class_2487 nbt) {
    class_2487 playersNbt = new class_2487();

    for (Map.Entry<UUID, List<class_1799>> entry : inbox.entrySet()) {
      class_2499 itemsList = new class_2499();
      for (class_1799 stack : entry.getValue()) {
        itemsList.add(stack.method_7953(new class_2487()));
      }
      playersNbt.method_10566(entry.getKey().toString(), itemsList);
    }

    nbt.method_10566("players", playersNbt);
    return nbt;
  }

  public static RelicRecoveryState createFromNbt(class_2487 nbt) {
    RelicRecoveryState data = new RelicRecoveryState();

    // 10 is the NBT compound tag type; data without a players compound loads as an empty inbox.
    if (!nbt.method_10573("players", 10)) {
      return data;
    }

    class_2487 playersNbt = nbt.method_10562("players");

    for (String uuidStr : playersNbt.method_10541()) {
      loadPlayerItems(data, playersNbt, uuidStr);
    }

    return data;
  }

  private static void loadPlayerItems(RelicRecoveryState data, class_2487 playersNbt, String uuidStr) {
    UUID uuid;
    try {
      uuid = UUID.fromString(uuidStr);
    } catch (IllegalArgumentException ignored) {
      return;
    }

    class_2499 itemsList = playersNbt.method_10554(uuidStr, 10);
    List<class_1799> items = new ArrayList<>();
    for (int i = 0; i < itemsList.size(); i++) {
      class_1799 stack = class_1799.method_7915(itemsList.method_10602(i));
      // Stacks that load as empty are dropped, and a player left with none gets no entry.
      if (!stack.method_7960()) {
        items.add(stack);
      }
    }
    if (!items.isEmpty()) {
      data.inbox.put(uuid, items);
    }
  }
}
