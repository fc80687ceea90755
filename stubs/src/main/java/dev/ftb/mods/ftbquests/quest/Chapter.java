// Stand-in for FTB Quests' Chapter: only what the mods call.
package dev.ftb.mods.ftbquests.quest;

import java.util.ArrayList;
import java.util.List;

public class Chapter extends QuestObject {
    public final String filename;
    public final List<Quest> quests = new ArrayList<>();

    public Chapter(BaseQuestFile file, long id, String filename) {
        super(file, id);
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }

    public Quest addQuest(long id) {
        Quest quest = new Quest(this, id);
        quests.add(quest);
        return quest;
    }
}
