/*
 * Each method asks the Fabric loader whether "ftbquests" is loaded before calling
 * FTBQuestsUtilsImpl, so the impl is reached only when that mod is present. Without it, the state
 * queries return NOT_FOUND and the boolean queries return false.
 */
package garbevan.prominent.utils;

import garbevan.prominent.client.compat.ftbquests.FTBQuestsUtilsImpl;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;

/**
 * Front of FTBQuestsUtilsImpl: ids are hex or decimal strings. Without FTB Quests every quest and
 * task is NOT_FOUND, nothing is completed and completion does nothing.
 */
public final class FTBQuestsUtils {
    /**
     * NOT_FOUND is also the fallback when the quests mod is absent, so callers cannot tell that
     * case from an unknown id.
     */
    public enum ProgressState {
        NOT_FOUND,
        LOCKED,
        AVAILABLE,
        IN_PROGRESS,
        COMPLETED
    }

    private FTBQuestsUtils() {
    }

    /**
     * The loader is asked again on every call; nothing is cached.
     */
    private static boolean loaded() {
        return FabricLoader.getInstance().isModLoaded("ftbquests");
    }

    public static ProgressState getQuestState(class_3222 player, String questId) {
        return loaded() ? FTBQuestsUtilsImpl.getQuestState(player, questId) : ProgressState.NOT_FOUND;
    }

    public static boolean isQuestCompleted(class_3222 player, String questId) {
        // && short-circuits, so the impl is never touched when the mod is absent.
        return loaded() && FTBQuestsUtilsImpl.isQuestCompleted(player, questId);
    }

    public static boolean isQuestVisible(class_3222 player, String questId) {
        return loaded() && FTBQuestsUtilsImpl.isQuestVisible(player, questId);
    }

    public static boolean completeQuest(class_3222 player, String questId) {
        return loaded() && FTBQuestsUtilsImpl.completeQuest(player, questId);
    }

    public static ProgressState getTaskState(class_3222 player, String taskId) {
        return loaded() ? FTBQuestsUtilsImpl.getTaskState(player, taskId) : ProgressState.NOT_FOUND;
    }

    /**
     * Returns nothing, so callers get no sign of whether the task existed.
     */
    public static void completeTask(class_3222 player, String taskId) {
        if (loaded()) {
            FTBQuestsUtilsImpl.completeTask(player, taskId);
        }
    }
}
