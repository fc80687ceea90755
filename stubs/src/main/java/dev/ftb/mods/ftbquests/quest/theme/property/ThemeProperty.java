// Stand-in for FTB Quests' ThemeProperty: only what the mods call (default theme values).
package dev.ftb.mods.ftbquests.quest.theme.property;

import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

public abstract class ThemeProperty<T> {
    private final T defaultValue;

    protected ThemeProperty(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T get(QuestObjectBase object) {
        return defaultValue;
    }
}
