/*
 * Quest screen background settings, read by Gson from ftbquests_compat.json through
 * JsonConfigFile. get() returns them once load() has run and the built-in defaults before that.
 */
package garbevan.prominent.config;

import java.util.ArrayList;
import java.util.List;

/**
 * config/prominent/ftbquests_compat.json: the quest screen background.
 */
public class FtbQuestsCompatConfig {
    private static FtbQuestsCompatConfig INSTANCE = new FtbQuestsCompatConfig();

    public float background_opacity = 1.0f;
    public float background_scale = 1.0f;
    public float background_offset_x = 0.0f;
    public float background_offset_y = 0.0f;
    public boolean affect_sidebars = false;
    public String default_background = "";
    public List<CategoryBackground> category_backgrounds = new ArrayList<>();

    public static class CategoryBackground {
        public String category_id;
        public String image;
    }

    public static FtbQuestsCompatConfig get() {
        return INSTANCE;
    }

    public static void load() {
        FtbQuestsCompatConfig config = JsonConfigFile.load("ftbquests_compat.json", FtbQuestsCompatConfig.class, new FtbQuestsCompatConfig());
        // An explicit null for the list in the file would otherwise replace the empty default;
        // every other field is kept exactly as read.
        if (config.category_backgrounds == null) config.category_backgrounds = new ArrayList<>();
        INSTANCE = config;
    }
}
