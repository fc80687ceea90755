// Stand-in for FTB Library's Color4I: only what the mods call.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.class_332;

public final class Color4I {
    public static final Color4I WHITE = rgb(0xFFFFFF);
    public static final Color4I BLACK = rgb(0x000000);

    private final int rgb;
    private final int alpha;

    private Color4I(int rgb, int alpha) {
        this.rgb = rgb & 0xFFFFFF;
        this.alpha = alpha & 0xFF;
    }

    public static Color4I rgb(int rgb) {
        return new Color4I(rgb, 255);
    }

    public Color4I withAlpha(int alpha) {
        return new Color4I(rgb, alpha);
    }

    public int alphai() {
        return alpha;
    }

    public int rgb() {
        return rgb;
    }

    public int rgba() {
        return alpha << 24 | rgb;
    }

    public void draw(class_332 graphics, int x, int y, int w, int h) {
        graphics.method_25294(x, y, x + w, y + h, rgba());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color4I c && c.rgb == rgb && c.alpha == alpha;
    }

    @Override
    public int hashCode() {
        return rgba();
    }

    @Override
    public String toString() {
        return String.format("#%08X", rgba());
    }
}
