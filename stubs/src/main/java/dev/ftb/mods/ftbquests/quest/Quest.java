// Stand-in for FTB Quests' Quest: only what the mods call.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.task.Task;
import dev.ftb.mods.ftbquests.util.ProgressChange;

import java.util.ArrayList;
import java.util.List;

public class Quest extends QuestObject {
    public final List<Task> tasks = new ArrayList<>();
    public final List<Quest> dependencies = new ArrayList<>();
    public String shape = "";
    public double x, y;
    private boolean requireSequentialTasks;
    private boolean invisible;

    public Quest(Chapter chapter, long id) {
        super(chapter.file, id);
    }

    public Task addTask(long id) {
        Task task = new Task(this, id);
        tasks.add(task);
        return task;
    }

    public Quest addDependency(Quest quest) {
        dependencies.add(quest);
        return this;
    }

    public List<Task> getTasksAsList() {
        return tasks;
    }

    public boolean getRequireSequentialTasks() {
        return requireSequentialTasks;
    }

    public Quest setRequireSequentialTasks(boolean value) {
        requireSequentialTasks = value;
        return this;
    }

    public Quest setInvisible(boolean value) {
        invisible = value;
        return this;
    }

    /**
     * Ignores the team data, unlike FTB Quests, whose visibility check also depends on the team's
     * progress.
     */
    public boolean isVisible(TeamData data) {
        return !invisible;
    }

    public void forceProgressRaw(TeamData data, ProgressChange change) {
        for (Task task : tasks) {
            task.forceProgressRaw(data, change);
        }
        data.setStarted(id, change.getDate());
        data.setCompleted(id, change.getDate());
    }
}
