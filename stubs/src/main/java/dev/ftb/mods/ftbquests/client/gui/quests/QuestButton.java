// Stand-in for FTB Quests' QuestButton: only what the mods call (draw keeps FTB's seven ImageIcon.draw layers).
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestShape;
import dev.ftb.mods.ftbquests.quest.TeamData;

import net.minecraft.class_332;

public class QuestButton extends Button {
    protected final QuestScreen questScreen;
    final Quest quest;

    public QuestButton(QuestScreen questScreen, Quest quest) {
        super(quest.getTitle());
        this.questScreen = questScreen;
        this.quest = quest;
    }

    protected String getShape() {
        return quest.shape.isEmpty() ? questScreen.file.defaultQuestShape : quest.shape;
    }

    /**
     * FTB Quests also draws the quest's icon and status markers over these shape layers, but this
     * stub draws only the tinted shape, background and outline layers, with no icon.
     */
    @Override
    public void draw(class_332 graphics, Theme theme, int x, int y, int w, int h) {
        QuestShape shape = QuestShape.get(getShape());
        TeamData data = questScreen.teamData();
        boolean completed = data != null && data.isCompleted(quest);
        Color4I outline = completed ? Color4I.rgb(0x56FF56) : data != null && data.isStarted(quest)
                ? Color4I.rgb(0x00FFFF) : Color4I.WHITE;
        shape.shape.withColor(Color4I.rgb(0x5A5A5A)).draw(graphics, x, y, w, h);
        shape.background.withColor(Color4I.rgb(0x323232)).draw(graphics, x, y, w, h);
        shape.outline.withColor(outline).draw(graphics, x, y, w, h);
        if (questScreen.selectedQuest == quest) {
            shape.shape.withColor(Color4I.WHITE.withAlpha(100)).draw(graphics, x, y, w, h);
            shape.background.withColor(Color4I.WHITE.withAlpha(60)).draw(graphics, x, y, w, h);
        }
        if (data != null && !data.canStartTasks(quest)) {
            shape.shape.withColor(Color4I.BLACK.withAlpha(150)).draw(graphics, x, y, w, h);
        }
        if (questScreen.isMouseOver(x, y, w, h)) {
            shape.shape.withColor(Color4I.WHITE.withAlpha(50)).draw(graphics, x, y, w, h);
        }
    }
}
