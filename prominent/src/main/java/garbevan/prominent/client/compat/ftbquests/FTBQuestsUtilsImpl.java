/*
 * Reads and forces quest and task progress for a server player through the FTB Quests API. Every
 * public method first resolves a context record holding the server quest file, the looked-up quest
 * or task, and the player's team data; if any of these is missing, the method reports NOT_FOUND or
 * false. The String overloads parse the id as hex first and then as decimal, and delegate to the
 * long overloads. The boolean checks are all derived from the single state methods, so each object
 * maps to exactly one ProgressState.
 */
package garbevan.prominent.client.compat.ftbquests;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.task.Task;
import dev.ftb.mods.ftbquests.util.ProgressChange;

import garbevan.prominent.utils.FTBQuestsUtils;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_3222;

public final class FTBQuestsUtilsImpl {
    /**
     * Sentinel returned by parseQuestObjectId on failure. A raw id that itself parses to
     * Long.MIN_VALUE is therefore reported the same way as an unparseable one.
     */
    private static final long INVALID_OBJECT_ID = Long.MIN_VALUE;

    private FTBQuestsUtilsImpl() {
    }

    /**
     * Bundles the three lookups that every quest operation needs, so that they are resolved
     * together or not at all.
     */
    private record QuestContext(BaseQuestFile questFile, Quest quest, TeamData teamData) {
    }

    /**
     * Resolves in order the player, the server quest file, the quest by id, and the player's team
     * data, returning null at the first missing piece.
     */
    private static QuestContext getQuestContext(class_3222 player, long questId) {
        if (player == null) {
            return null;
        }

        BaseQuestFile questFile = getServerQuestFile();
        if (questFile == null) {
            return null;
        }

        Quest quest = questFile.getQuest(questId);
        if (quest == null) {
            return null;
        }

        TeamData teamData = getTeamData(questFile, player);
        if (teamData == null) {
            return null;
        }

        return new QuestContext(questFile, quest, teamData);
    }

    private record TaskContext(BaseQuestFile questFile, Task task, TeamData teamData) {
    }

    /**
     * Same resolution chain as getQuestContext, except that the object is looked up with getTask
     * instead of getQuest.
     */
    private static TaskContext getTaskContext(class_3222 player, long taskId) {
        if (player == null) {
            return null;
        }

        BaseQuestFile questFile = getServerQuestFile();
        if (questFile == null) {
            return null;
        }

        Task task = questFile.getTask(taskId);
        if (task == null) {
            return null;
        }

        TeamData teamData = getTeamData(questFile, player);
        if (teamData == null) {
            return null;
        }

        return new TaskContext(questFile, task, teamData);
    }

    /**
     * Checks run from strongest to weakest: completed wins over started, and a started quest is
     * reported IN_PROGRESS even if canStartTasks would now be false. Only an unstarted quest can
     * be LOCKED or AVAILABLE.
     */
    public static FTBQuestsUtils.ProgressState getQuestState(class_3222 player, long questId) {
        QuestContext ctx = getQuestContext(player, questId);
        if (ctx == null) {
            return FTBQuestsUtils.ProgressState.NOT_FOUND;
        }

        if (ctx.teamData().isCompleted(ctx.quest())) {
            return FTBQuestsUtils.ProgressState.COMPLETED;
        }

        if (ctx.teamData().isStarted(ctx.quest())) {
            return FTBQuestsUtils.ProgressState.IN_PROGRESS;
        }

        if (!ctx.teamData().canStartTasks(ctx.quest())) {
            return FTBQuestsUtils.ProgressState.LOCKED;
        }

        return FTBQuestsUtils.ProgressState.AVAILABLE;
    }

    public static FTBQuestsUtils.ProgressState getQuestState(class_3222 player, String questId) {
        long parsedQuestId = parseQuestObjectId(questId);
        return parsedQuestId == INVALID_OBJECT_ID ? FTBQuestsUtils.ProgressState.NOT_FOUND
                : getQuestState(player, parsedQuestId);
    }

    public static boolean isQuestCompleted(class_3222 player, long questId) {
        return getQuestState(player, questId) == FTBQuestsUtils.ProgressState.COMPLETED;
    }

    public static boolean isQuestCompleted(class_3222 player, String questId) {
        return getQuestState(player, questId) == FTBQuestsUtils.ProgressState.COMPLETED;
    }

    public static boolean isQuestStarted(class_3222 player, long questId) {
        return getQuestState(player, questId) == FTBQuestsUtils.ProgressState.IN_PROGRESS;
    }

    public static boolean isQuestStarted(class_3222 player, String questId) {
        return getQuestState(player, questId) == FTBQuestsUtils.ProgressState.IN_PROGRESS;
    }

    public static boolean isQuestLocked(class_3222 player, long questId) {
        return getQuestState(player, questId) == FTBQuestsUtils.ProgressState.LOCKED;
    }

    public static boolean isQuestLocked(class_3222 player, String questId) {
        return getQuestState(player, questId) == FTBQuestsUtils.ProgressState.LOCKED;
    }

    /**
     * Visibility is decided by the quest itself for the player's team, and is false whenever the
     * context cannot be resolved.
     */
    public static boolean isQuestVisible(class_3222 player, long questId) {
        QuestContext ctx = getQuestContext(player, questId);
        return ctx != null && ctx.quest().isVisible(ctx.teamData());
    }

    public static boolean isQuestVisible(class_3222 player, String questId) {
        long parsedQuestId = parseQuestObjectId(questId);
        return parsedQuestId != INVALID_OBJECT_ID && isQuestVisible(player, parsedQuestId);
    }

    /**
     * Returns true immediately for an already completed quest, without creating a progress change
     * or sending notifications.
     */
    public static boolean completeQuest(class_3222 player, long questId) {
        QuestContext ctx = getQuestContext(player, questId);
        if (ctx == null) {
            return false;
        }

        if (ctx.teamData().isCompleted(ctx.quest())) {
            return true;
        }

        // The ProgressChange carries the quest file, the quest and the player's method_5667 value,
        // and withNotifications is applied so that the forced progress goes through the notifying
        // path.
        ProgressChange progressChange = new ProgressChange(ctx.questFile(), ctx.quest(), player.method_5667())
                .withNotifications();
        ctx.quest().forceProgressRaw(ctx.teamData(), progressChange);

        // If forcing progress did not leave the quest completed, the started and completed marks
        // are written directly, both using the change's date. The final call then reports the
        // resulting state rather than assuming success.
        if (!ctx.teamData().isCompleted(ctx.quest())) {
            ctx.teamData().setStarted(ctx.quest().getId(), progressChange.getDate());
            ctx.teamData().setCompleted(ctx.quest().getId(), progressChange.getDate());
        }

        return ctx.teamData().isCompleted(ctx.quest());
    }

    public static boolean completeQuest(class_3222 player, String questId) {
        long parsedQuestId = parseQuestObjectId(questId);
        return parsedQuestId != INVALID_OBJECT_ID && completeQuest(player, parsedQuestId);
    }

    /**
     * Unlike getQuestState, locking is checked before started. This means a partly done task whose
     * quest is gated or whose previous sequential task is unfinished reports LOCKED, not
     * IN_PROGRESS.
     */
    public static FTBQuestsUtils.ProgressState getTaskState(class_3222 player, long taskId) {
        TaskContext ctx = getTaskContext(player, taskId);
        if (ctx == null) {
            return FTBQuestsUtils.ProgressState.NOT_FOUND;
        }

        if (ctx.teamData().isCompleted(ctx.task())) {
            return FTBQuestsUtils.ProgressState.COMPLETED;
        }

        if (isTaskLocked(ctx.teamData(), ctx.task())) {
            return FTBQuestsUtils.ProgressState.LOCKED;
        }

        if (ctx.teamData().isStarted(ctx.task())) {
            return FTBQuestsUtils.ProgressState.IN_PROGRESS;
        }

        return FTBQuestsUtils.ProgressState.AVAILABLE;
    }

    public static FTBQuestsUtils.ProgressState getTaskState(class_3222 player, String taskId) {
        long parsedTaskId = parseQuestObjectId(taskId);
        return parsedTaskId == INVALID_OBJECT_ID ? FTBQuestsUtils.ProgressState.NOT_FOUND
                : getTaskState(player, parsedTaskId);
    }

    public static boolean isTaskCompleted(class_3222 player, long taskId) {
        return getTaskState(player, taskId) == FTBQuestsUtils.ProgressState.COMPLETED;
    }

    public static boolean isTaskCompleted(class_3222 player, String taskId) {
        return getTaskState(player, taskId) == FTBQuestsUtils.ProgressState.COMPLETED;
    }

    public static boolean isTaskInProgress(class_3222 player, long taskId) {
        return getTaskState(player, taskId) == FTBQuestsUtils.ProgressState.IN_PROGRESS;
    }

    public static boolean isTaskInProgress(class_3222 player, String taskId) {
        return getTaskState(player, taskId) == FTBQuestsUtils.ProgressState.IN_PROGRESS;
    }

    public static boolean isTaskLocked(class_3222 player, long taskId) {
        return getTaskState(player, taskId) == FTBQuestsUtils.ProgressState.LOCKED;
    }

    public static boolean isTaskLocked(class_3222 player, String taskId) {
        return getTaskState(player, taskId) == FTBQuestsUtils.ProgressState.LOCKED;
    }

    /**
     * Mirrors completeQuest: an already completed task returns true at once, and otherwise a
     * notifying forced progress is applied, with markTaskCompleted called as a direct fallback.
     */
    public static boolean completeTask(class_3222 player, long taskId) {
        TaskContext ctx = getTaskContext(player, taskId);
        if (ctx == null) {
            return false;
        }

        if (ctx.teamData().isCompleted(ctx.task())) {
            return true;
        }

        ProgressChange progressChange = new ProgressChange(ctx.questFile(), ctx.task(), player.method_5667())
                .withNotifications();
        ctx.task().forceProgressRaw(ctx.teamData(), progressChange);

        if (!ctx.teamData().isCompleted(ctx.task())) {
            ctx.teamData().markTaskCompleted(ctx.task());
        }

        return ctx.teamData().isCompleted(ctx.task());
    }

    /**
     * Unlike the long overload and completeQuest, this returns nothing, so callers cannot tell
     * whether the id parsed or whether the task completed.
     */
    public static void completeTask(class_3222 player, String taskId) {
        long parsedTaskId = parseQuestObjectId(taskId);
        if (parsedTaskId != INVALID_OBJECT_ID) {
            completeTask(player, parsedTaskId);
        }
    }

    /**
     * Calls getQuestFile with false, which the callers here use as the server-side quest file; a
     * null result makes every lookup report not found.
     */
    private static BaseQuestFile getServerQuestFile() {
        return FTBQuestsAPI.api().getQuestFile(false);
    }

    /**
     * Team data comes from getOrCreateTeamData for the player, so the result depends on that API
     * rather than on any earlier progress.
     */
    private static TeamData getTeamData(BaseQuestFile questFile, class_3222 player) {
        return questFile == null ? null : questFile.getOrCreateTeamData(player);
    }

    /**
     * A task is locked when its quest cannot start tasks for the team, or when the quest requires
     * sequential tasks and the task just before it is not completed.
     */
    private static boolean isTaskLocked(TeamData teamData, Task task) {
        Quest quest = task.getQuest();
        if (!teamData.canStartTasks(quest)) {
            return true;
        }

        if (!quest.getRequireSequentialTasks()) {
            return false;
        }

        List<Task> tasks = quest.getTasksAsList();
        int taskIndex = tasks.indexOf(task);
        // Example: with tasks [A, B, C], checking B gives index 1, so B is locked until A is
        // completed. The first task (index 0) and a task missing from the list (index -1) are
        // never locked by ordering.
        return taskIndex > 0 && !teamData.isCompleted(tasks.get(taskIndex - 1));
    }

    /**
     * Null or blank input becomes the sentinel at once. Otherwise the trimmed text is handed to
     * the hex parser and, if that rejects it, to decimal parsing.
     */
    private static long parseQuestObjectId(String rawId) {
        if (rawId == null || rawId.isBlank()) {
            return INVALID_OBJECT_ID;
        }

        String trimmedId = rawId.trim();
        // When the hex parser accepts the text, its result wins, so decimal parsing only applies
        // to strings it rejects.
        Optional<Long> parsedHexId = QuestObjectBase.parseHexId(trimmedId);
        if (parsedHexId.isPresent()) {
            return parsedHexId.get();
        }

        try {
            return Long.parseLong(trimmedId);
        } catch (NumberFormatException ignored) {
            return INVALID_OBJECT_ID;
        }
    }
}
