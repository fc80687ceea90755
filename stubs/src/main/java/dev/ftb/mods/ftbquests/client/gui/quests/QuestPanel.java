// Stand-in for FTB Quests' QuestPanel: lays out the chapter's quests and draws dependency lines.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.theme.property.ColorProperty;
import dev.ftb.mods.ftbquests.quest.theme.property.ThemeProperties;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;

public class QuestPanel extends Widget {
    public static final int GRID = 24;
    public static final int BUTTON_SIZE = 20;

    public final QuestScreen questScreen;
    public final List<QuestButton> questButtons = new ArrayList<>();

    public QuestPanel(QuestScreen questScreen) {
        this.questScreen = questScreen;
    }

    /**
     * FTB Quests' panel keeps its quest buttons as child widgets and can scroll and zoom, but this
     * stub rebuilds the buttons on every draw at a fixed 24-pixel grid centred on the panel, with
     * no scroll or zoom.
     */
    @Override
    public void draw(class_332 graphics, Theme theme, int x, int y, int w, int h) {
        setPosAndSize(x, y, w, h);
        questButtons.clear();
        TeamData data = questScreen.teamData();
        if (questScreen.selectedChapter != null) {
            for (Quest quest : questScreen.selectedChapter.quests) {
                if (data == null || quest.isVisible(data)) {
                    QuestButton button = new QuestButton(questScreen, quest);
                    button.setPosAndSize(x + w / 2 + (int) Math.round(quest.x * GRID) - BUTTON_SIZE / 2,
                            y + h / 2 + (int) Math.round(quest.y * GRID) - BUTTON_SIZE / 2, BUTTON_SIZE, BUTTON_SIZE);
                    questButtons.add(button);
                }
            }
        }
        for (QuestButton button : questButtons) {
            for (Quest dependency : button.quest.dependencies) {
                for (QuestButton from : questButtons) {
                    if (from.quest == dependency) {
                        drawDependencyLine(graphics, data, from, button);
                    }
                }
            }
        }
        for (QuestButton button : questButtons) {
            button.draw(graphics, theme, button.posX, button.posY, button.width, button.height);
        }
    }

    private void drawDependencyLine(class_332 graphics, TeamData data, QuestButton from, QuestButton to) {
        ColorProperty property = data != null && data.isCompleted(from.quest)
                ? ThemeProperties.DEPENDENCY_LINE_COMPLETED_COLOR
                : ThemeProperties.DEPENDENCY_LINE_UNCOMPLETED_COLOR;
        Color4I color = property.get(to.quest);
        double thickness = ThemeProperties.DEPENDENCY_LINE_THICKNESS.get(to.quest);
        graphics.drawLine(from.posX + from.width / 2, from.posY + from.height / 2,
                to.posX + to.width / 2, to.posY + to.height / 2, (float) thickness, color.rgba());
    }
}
