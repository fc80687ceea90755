// Stand-in for FTB Quests' FTBQuestsAPI: only what the mods call, plus a setter for the host.
package dev.ftb.mods.ftbquests.api;

import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

public final class FTBQuestsAPI {
    private static final API INSTANCE = new API();

    public static API api() {
        return INSTANCE;
    }

    public static final class API {
        private ServerQuestFile serverFile;
        private ClientQuestFile clientFile;

        public BaseQuestFile getQuestFile(boolean isClient) {
            return isClient ? clientFile : serverFile;
        }

        /** Installs the server file (null removes both) and a client file sharing its content. */
        public ClientQuestFile setQuestFile(ServerQuestFile file) {
            serverFile = file;
            clientFile = file == null ? null : new ClientQuestFile(file);
            return clientFile;
        }
    }
}
