// Stand-in for FTB Quests' TabButton: only what the mods call.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.Theme;

import net.minecraft.class_2561;
import net.minecraft.class_332;

public class TabButton extends Button {
    protected final QuestScreen questScreen;

    public TabButton(QuestScreen questScreen, class_2561 title) {
        super(title);
        this.questScreen = questScreen;
    }

    @Override
    public void draw(class_332 graphics, Theme theme, int x, int y, int w, int h) {
        theme.drawString(graphics, getTitle(), x + 2, y + 2);
    }
}
