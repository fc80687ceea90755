// Stand-in for FTB Quests' QuestShape: only what the mods call.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftblibrary.icon.ImageIcon;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class QuestShape {
    public static final Map<String, QuestShape> MAP = new LinkedHashMap<>();
    private static final QuestShape DEFAULT = new QuestShape("circle");

    static {
        for (String id : new String[] { "square", "rsquare", "diamond", "pentagon", "hexagon", "octagon", "heart",
                "gear", "none" }) {
            new QuestShape(id);
        }
    }

    private final String id;
    public final ImageIcon shape;
    public final ImageIcon background;
    public final ImageIcon outline;

    public QuestShape(String id) {
        this.id = id;
        shape = icon(id, "shape");
        background = icon(id, "background");
        outline = icon(id, "outline");
        MAP.put(id, this);
    }

    private static ImageIcon icon(String id, String layer) {
        return new ImageIcon(new class_2960("ftbquests", "textures/shapes/" + id + "/" + layer + ".png"));
    }

    public static QuestShape get(String id) {
        return MAP.getOrDefault(id, DEFAULT);
    }
}
