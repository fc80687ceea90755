/*
 * Exposes ClientQuestFile's selfTeamData field through a generated getter, read by casting a
 * ClientQuestFile to this interface.
 */
package garbevan.prominent.mixin.client.compat.ftbquests;

import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.quest.TeamData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ClientQuestFile.class)
public interface ClientQuestFileAccessor {
    @Accessor("selfTeamData")
    TeamData prominent$getSelfTeamData();
}
