// Stand-in for FTB Library's Button: only what the mods call.
package dev.ftb.mods.ftblibrary.ui;

import net.minecraft.class_2561;

public class Button extends Widget {
    private class_2561 title;

    public Button(class_2561 title) {
        this.title = title;
    }

    public Button setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public class_2561 getTitle() {
        return title;
    }
}
