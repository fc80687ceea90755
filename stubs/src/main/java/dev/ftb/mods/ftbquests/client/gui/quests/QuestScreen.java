// Stand-in for FTB Quests' QuestScreen: only what the mods call, plus what the host needs to show it.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.TeamData;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class QuestScreen extends BaseScreen {
    public static final int SIDEBAR_WIDTH = 20;
    public static final int TAB_HEIGHT = 12;

    public final ClientQuestFile file;
    public Chapter selectedChapter;
    public Quest selectedQuest;
    public final QuestPanel questPanel = new QuestPanel(this);
    public final TabButton chapterTab;

    public QuestScreen(ClientQuestFile file, Chapter chapter) {
        this.file = file;
        this.selectedChapter = chapter != null ? chapter : file.chapters.isEmpty() ? null : file.chapters.get(0);
        chapterTab = new TabButton(this, selectedChapter != null ? selectedChapter.getTitle() : class_2561.method_43473());
    }

    public TeamData teamData() {
        if (file.selfTeamData != null) {
            return file.selfTeamData;
        }
        class_310 client = class_310.method_1551();
        return client.field_1724 != null ? file.getOrCreateTeamData(client.field_1724) : null;
    }

    /**
     * FTB Quests' screen also shows a chapter list, side buttons and a quest view panel, but this
     * stub draws only the background, the quest panel and one chapter tab.
     */
    @Override
    public void draw(class_332 graphics, Theme theme, int x, int y, int w, int h) {
        drawBackground(graphics, theme, x, y, w, h);
        questPanel.draw(graphics, theme, x + SIDEBAR_WIDTH, y + TAB_HEIGHT, w - SIDEBAR_WIDTH * 2, h - TAB_HEIGHT);
        chapterTab.draw(graphics, theme, x + SIDEBAR_WIDTH, y, w - SIDEBAR_WIDTH * 2, TAB_HEIGHT);
    }

    public void drawBackground(class_332 graphics, Theme theme, int x, int y, int w, int h) {
        Color4I.rgb(0x1E1E1E).draw(graphics, x, y, w, h);
        Color4I.rgb(0x121212).draw(graphics, x, y, SIDEBAR_WIDTH, h);
        Color4I.rgb(0x121212).draw(graphics, x + w - SIDEBAR_WIDTH, y, SIDEBAR_WIDTH, h);
    }
}
