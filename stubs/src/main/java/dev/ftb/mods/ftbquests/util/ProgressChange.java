// Stand-in for FTB Quests' ProgressChange: only what the mods call.
package dev.ftb.mods.ftbquests.util;

import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import java.util.Date;
import java.util.UUID;

public class ProgressChange {
    private final Date date = new Date();

    /**
     * Ignores all arguments; FTB Quests keeps them.
     */
    public ProgressChange(BaseQuestFile file, QuestObjectBase origin, UUID player) {
    }

    public ProgressChange withNotifications() {
        return this;
    }

    public Date getDate() {
        return date;
    }
}
