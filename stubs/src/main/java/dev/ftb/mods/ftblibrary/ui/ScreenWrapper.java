// Stand-in for FTB Library's ScreenWrapper: the vanilla screen that shows a BaseScreen.
package dev.ftb.mods.ftblibrary.ui;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ScreenWrapper extends class_437 implements IScreenWrapper {
    private final BaseScreen gui;

    public ScreenWrapper(BaseScreen gui) {
        super(class_2561.method_43473());
        this.gui = gui;
    }

    @Override
    public BaseScreen getGui() {
        return gui;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        gui.mouseX = mouseX;
        gui.mouseY = mouseY;
        gui.draw(graphics, Theme.DEFAULT, gui.posX, gui.posY, gui.width, gui.height);
    }
}
