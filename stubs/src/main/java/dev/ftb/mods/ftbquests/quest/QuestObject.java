// Stand-in for FTB Quests' QuestObject: only what the mods call.
package dev.ftb.mods.ftbquests.quest;

public abstract class QuestObject extends QuestObjectBase {
    protected QuestObject(BaseQuestFile file, long id) {
        super(file, id);
    }
}
