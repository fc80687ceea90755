// Stand-in for FTB Quests' DoubleProperty: only what the mods call.
package dev.ftb.mods.ftbquests.quest.theme.property;

public class DoubleProperty extends ThemeProperty<Double> {
    public DoubleProperty(double defaultValue) {
        super(defaultValue);
    }
}
