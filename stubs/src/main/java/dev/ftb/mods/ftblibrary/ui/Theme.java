// Stand-in for FTB Library's Theme: only what the mods call.
package dev.ftb.mods.ftblibrary.ui;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class Theme {
    public static final Theme DEFAULT = new Theme();

    public void drawString(class_332 graphics, class_2561 text, int x, int y) {
        graphics.method_51439(class_310.method_1551().field_1772, text, x, y, 0xFFFFFFFF, false);
    }
}
