// Stand-in for FTB Quests' ClientQuestFile: shares the server file's objects in this one-JVM host.
package dev.ftb.mods.ftbquests.client;

import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.TeamData;

public class ClientQuestFile extends BaseQuestFile {
    public TeamData selfTeamData;

    public ClientQuestFile(BaseQuestFile server) {
        super(server);
    }
}
