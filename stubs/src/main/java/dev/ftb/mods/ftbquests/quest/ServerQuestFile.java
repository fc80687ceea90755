// Stand-in for FTB Quests' ServerQuestFile: only what the mods call.
package dev.ftb.mods.ftbquests.quest;

public class ServerQuestFile extends BaseQuestFile {
}
