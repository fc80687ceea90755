// Stand-in for FTB Library's BaseScreen: only what the mods call.
package dev.ftb.mods.ftblibrary.ui;

import net.minecraft.class_310;

public class BaseScreen extends Widget {
    public int mouseX = -1, mouseY = -1;

    public BaseScreen() {
        setPosAndSize(0, 0, 400, 240);
    }

    public boolean isMouseOver(int x, int y, int w, int h) {
        return mouseX >= x && mouseY >= y && mouseX < x + w && mouseY < y + h;
    }

    public void openGui() {
        class_310.method_1551().method_1507(new ScreenWrapper(this));
    }
}
