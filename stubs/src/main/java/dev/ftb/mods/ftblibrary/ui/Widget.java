// Stand-in for FTB Library's Widget: only what the mods call.
package dev.ftb.mods.ftblibrary.ui;

import net.minecraft.class_332;

public class Widget {
    public int posX, posY, width, height;

    public Widget setPosAndSize(int x, int y, int w, int h) {
        posX = x;
        posY = y;
        width = w;
        height = h;
        return this;
    }

    public void draw(class_332 graphics, Theme theme, int x, int y, int w, int h) {
    }
}
