// Stand-in for FTB Quests' ProgressChange: only what the mods call.
package dev.ftb.mods.ftbquests.util;

import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import java.util.Date;
import java.util.UUID;

public class ProgressChange {
    public final BaseQuestFile file;
    public final QuestObjectBase origin;
    public final UUID player;
    private final Date date = new Date();
    public boolean notifications;

    public ProgressChange(BaseQuestFile file, QuestObjectBase origin, UUID player) {
        this.file = file;
        this.origin = origin;
        this.player = player;
    }

    public ProgressChange withNotifications() {
        notifications = true;
        return this;
    }

    public Date getDate() {
        return date;
    }
}
