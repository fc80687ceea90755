// Stand-in for FTB Quests' BaseQuestFile: only what the mods call, plus adders to build content.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.task.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;

public abstract class BaseQuestFile {
    final Map<Long, QuestObjectBase> objects;
    public final List<Chapter> chapters;
    final Map<UUID, TeamData> teams;
    public String defaultQuestShape = "circle";

    protected BaseQuestFile() {
        objects = new HashMap<>();
        chapters = new ArrayList<>();
        teams = new HashMap<>();
    }

    /** Shares the other file's content and team data (one JVM plays client and server). */
    protected BaseQuestFile(BaseQuestFile shared) {
        objects = shared.objects;
        chapters = shared.chapters;
        teams = shared.teams;
        defaultQuestShape = shared.defaultQuestShape;
    }

    public Chapter addChapter(long id, String filename, String title) {
        Chapter chapter = new Chapter(this, id, filename);
        chapter.rawTitle = title;
        chapters.add(chapter);
        return chapter;
    }

    public Quest getQuest(long id) {
        return objects.get(id) instanceof Quest quest ? quest : null;
    }

    public Task getTask(long id) {
        return objects.get(id) instanceof Task task ? task : null;
    }

    public TeamData getOrCreateTeamData(class_1297 entity) {
        return teams.computeIfAbsent(entity.method_5667(), k -> new TeamData());
    }
}
