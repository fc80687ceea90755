/*
 * Defines a quest that stays open while a player has relics waiting in RelicRecoveryState and
 * points them to a guild leader. shouldStart opens it for any player whose inbox is non-empty.
 * tick rebuilds the quest display and sends it on every call, and it closes the quest once the
 * inbox is empty. The waypoint depends on the player's current dimension: the past coordinates
 * inside PHASE_1_VAAZ and the present ones everywhere else.
 */
package garbevan.prominent.recovery;

import garbevan.prominent.api.questing.QuestDefinition;
import garbevan.prominent.api.questing.QuestProgress;
import garbevan.prominent.api.questing.QuestingAPI;
import garbevan.prominent.questing.backend.QuestData;
import garbevan.prominent.worldgen.vaaz.VaazPOI;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class RelicRecoveryQuest implements QuestDefinition {
  public static final class_2960 QUEST_ID = new class_2960("prominent", "relic_recovery");
  /**
   * One shared instance; register hands it to QuestingAPI.
   */
  private static final RelicRecoveryQuest INSTANCE = new RelicRecoveryQuest();

  private static final String TITLE = "message.prominent.relic_recovery.quest.title";
  private static final String OBJECTIVE = "message.prominent.relic_recovery.quest.objective";

  // PAST
  private static final double PAST_GUILD_LEADER_X = 312.5;
  private static final double PAST_GUILD_LEADER_Y = 47.5;
  private static final double PAST_GUILD_LEADER_Z = 1105.5;

  // PRESENT
  private static final double PRESENT_GUILD_LEADER_X = 313.5;
  private static final double PRESENT_GUILD_LEADER_Y = 43.5;
  private static final double PRESENT_GUILD_LEADER_Z = 996.5;

  private RelicRecoveryQuest() {
  }

  public static void register() {
    QuestingAPI.register(INSTANCE);
  }

  @Override
  public class_2960 getId() {
    return QUEST_ID;
  }

  @Override
  public int getPriority() {
    return 500;
  }

  @Override
  public boolean shouldStart(class_3222 player, QuestProgress progress) {
    if (player == null || player.method_5682() == null) {
      return false;
    }

    RelicRecoveryState state = RelicRecoveryState.getServerState(player.method_5682());
    return state.hasItems(player.method_5667());
  }

  @Override
  public void onStarted(class_3222 player, QuestProgress progress) {
    // Phase 0 is the only phase set here, and tick never reads or changes it.
    progress.setPhase(0);
  }

  @Override
  public void tick(class_3222 player, QuestProgress progress) {
    if (!progress.isActive() || player == null || player.method_5682() == null) {
      return;
    }

    RelicRecoveryState state = RelicRecoveryState.getServerState(player.method_5682());
    // Once every relic has been claimed, the quest is finished and its display is cleared on this
    // same tick.
    if (!state.hasItems(player.method_5667())) {
      progress.finish();
      QuestingAPI.clearQuestForPlayer(player);
      return;
    }

    // The quest is built from scratch on each tick, so the title, objective and target always
    // follow the player's current dimension.
    QuestData quest = QuestingAPI.buildQuest(class_2561.method_43471(TITLE));
    quest.addObjective(QuestingAPI.objective(class_2561.method_43471(OBJECTIVE), false));
    
    // Only PHASE_1_VAAZ gets the past leader. Every other dimension, the overworld included, falls
    // to the else branch and targets PHASE_2_VAAZ, so the target can lie in a different dimension
    // from the player.
    if (player.method_37908().method_27983().equals(VaazPOI.PHASE_1_VAAZ)) {
      String targetDim = VaazPOI.PHASE_1_VAAZ.method_29177().toString();
      quest.setTarget(PAST_GUILD_LEADER_X, PAST_GUILD_LEADER_Y, PAST_GUILD_LEADER_Z, targetDim);
      quest.setPing(PAST_GUILD_LEADER_X, PAST_GUILD_LEADER_Y, PAST_GUILD_LEADER_Z, targetDim, "default");
    } else {
      String targetDim = VaazPOI.PHASE_2_VAAZ.method_29177().toString();
      quest.setTarget(PRESENT_GUILD_LEADER_X, PRESENT_GUILD_LEADER_Y, PRESENT_GUILD_LEADER_Z, targetDim);
      quest.setPing(PRESENT_GUILD_LEADER_X, PRESENT_GUILD_LEADER_Y, PRESENT_GUILD_LEADER_Z, targetDim, "default");
    }

    QuestingAPI.sendQuestToPlayer(player, quest);
  }
}
