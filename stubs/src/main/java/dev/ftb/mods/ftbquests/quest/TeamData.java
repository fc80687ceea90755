// Stand-in for FTB Quests' TeamData: only what the mods call.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.task.Task;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TeamData {
    private final Map<Long, Date> started = new HashMap<>();
    private final Map<Long, Date> completed = new HashMap<>();

    public boolean isCompleted(QuestObject object) {
        return completed.containsKey(object.id);
    }

    public boolean isStarted(QuestObject object) {
        if (started.containsKey(object.id)) {
            return true;
        }
        if (object instanceof Quest quest) {
            for (Task task : quest.tasks) {
                if (started.containsKey(task.id) || completed.containsKey(task.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs every dependency completed, unlike FTB Quests, which also follows the quest's
     * dependency requirement setting, such as needing only one.
     */
    public boolean canStartTasks(Quest quest) {
        for (Quest dependency : quest.dependencies) {
            if (!isCompleted(dependency)) {
                return false;
            }
        }
        return true;
    }

    public void setStarted(long id, Date date) {
        put(started, id, date);
    }

    public void setCompleted(long id, Date date) {
        put(completed, id, date);
    }

    private static void put(Map<Long, Date> map, long id, Date date) {
        if (date == null) {
            map.remove(id);
        } else {
            map.put(id, date);
        }
    }

    public void markTaskCompleted(Task task) {
        Date now = new Date();
        Quest quest = task.getQuest();
        started.putIfAbsent(task.id, now);
        completed.putIfAbsent(task.id, now);
        started.putIfAbsent(quest.id, now);
        for (Task other : quest.tasks) {
            if (!completed.containsKey(other.id)) {
                return;
            }
        }
        completed.putIfAbsent(quest.id, now);
    }
}
