// Stand-in for FTB Library's ImageIcon: only what the mods call.
package dev.ftb.mods.ftblibrary.icon;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2960;
import net.minecraft.class_332;

public class ImageIcon {
    public final class_2960 texture;
    public final Color4I color;

    public ImageIcon(class_2960 texture) {
        this(texture, Color4I.WHITE);
    }

    private ImageIcon(class_2960 texture, Color4I color) {
        this.texture = texture;
        this.color = color;
    }

    public ImageIcon withColor(Color4I color) {
        return new ImageIcon(texture, color);
    }

    public void draw(class_332 graphics, int x, int y, int w, int h) {
        RenderSystem.setShaderColor((color.rgb() >> 16 & 255) / 255F, (color.rgb() >> 8 & 255) / 255F,
                (color.rgb() & 255) / 255F, color.alphai() / 255F);
        graphics.method_25290(texture, x, y, 0F, 0F, w, h, w, h);
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
    }
}
