// Stand-in for FTB Quests' Task: only what the mods call.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObject;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.util.ProgressChange;

public class Task extends QuestObject {
    private final Quest quest;

    public Task(Quest quest, long id) {
        super(quest.file, id);
        this.quest = quest;
    }

    public Quest getQuest() {
        return quest;
    }

    /**
     * Always completes; FTB Quests can also reset progress here.
     */
    public void forceProgressRaw(TeamData data, ProgressChange change) {
        data.markTaskCompleted(this);
    }
}
