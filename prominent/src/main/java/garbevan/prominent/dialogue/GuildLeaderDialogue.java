/*
 * Wires the guild leader's relic dialogue into the shared dialogue registries: a trigger that runs
 * the relic claim, a condition that reports whether the player has relics waiting, and a default
 * dialogue tied to the guild title key. Nothing is registered until register() runs, and the ids
 * here must match the ones the dialogue data refers to.
 */
package garbevan.prominent.dialogue;

import garbevan.prominent.recovery.RelicRecoveryManager;
import garbevan.prominent.recovery.RelicRecoveryState;
import garbevan.prominentbase.data.dialogue.DefaultDialogues;
import garbevan.prominentbase.data.dialogue.DialogueConditions;
import garbevan.prominentbase.data.dialogue.DialogueTriggers;

import net.minecraft.class_2960;

public final class GuildLeaderDialogue {

    private static final String GUILD_LEADER_TITLE_KEY = "npc.vaaz.guild.1.job";

    private static final class_2960 GUILD_LEADER_DIALOGUE_ID =
            new class_2960("prominent", "guild_leader");

    private static final class_2960 CLAIM_RELICS_TRIGGER =
            new class_2960("prominent", "claim_relics");

    private static final class_2960 HAS_PENDING_RELICS_CONDITION =
            new class_2960("prominent", "has_pending_relics");

    private GuildLeaderDialogue() {
    }

    public static void register() {
        // claimRelics becomes the handler, so dialogue data that fires claim_relics runs the relic
        // claim.
        DialogueTriggers.register(
                CLAIM_RELICS_TRIGGER,
                RelicRecoveryManager::claimRelics
        );

        DialogueConditions.register(
                HAS_PENDING_RELICS_CONDITION,
                player -> {
                    // Without a player or a server there is no saved state to ask, so the
                    // condition reports false instead of failing.
                    if (player == null || player.method_5682() == null) {
                        return false;
                    }

                    RelicRecoveryState state = RelicRecoveryState.getServerState(player.method_5682());
                    return state.hasItems(player.method_5667());
                }
        );

        DefaultDialogues.register(
                GUILD_LEADER_TITLE_KEY,
                GUILD_LEADER_DIALOGUE_ID
        );
    }
}
