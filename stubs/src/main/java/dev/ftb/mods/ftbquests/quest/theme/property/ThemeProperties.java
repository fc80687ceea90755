// Stand-in for FTB Quests' ThemeProperties: only what the mods call.
package dev.ftb.mods.ftbquests.quest.theme.property;

import dev.ftb.mods.ftblibrary.icon.Color4I;

public interface ThemeProperties {
    ColorProperty DEPENDENCY_LINE_COMPLETED_COLOR = new ColorProperty(Color4I.rgb(0x56FF56).withAlpha(200));
    ColorProperty DEPENDENCY_LINE_UNCOMPLETED_COLOR = new ColorProperty(Color4I.rgb(0x999999).withAlpha(200));
    DoubleProperty DEPENDENCY_LINE_THICKNESS = new DoubleProperty(2.0);
}
