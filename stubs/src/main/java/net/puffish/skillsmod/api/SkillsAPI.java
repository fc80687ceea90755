// Stand-in for Pufferfish's Skills API: categories from data/<ns>/puffish_skills/categories/<path>.json on the class path.
package net.puffish.skillsmod.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2960;

public final class SkillsAPI {
    private static final Map<class_2960, Optional<Category>> CATEGORIES = new HashMap<>();

    private SkillsAPI() {
    }

    public static Optional<Category> getCategory(class_2960 id) {
        // The real skills API loads categories from data packs and reloads them. Here each id's
        // first result, even an empty one, stays cached until defineCategory replaces it.
        return CATEGORIES.computeIfAbsent(id, SkillsAPI::load);
    }

    /** Host: defines (or replaces) a category in memory. */
    public static Category defineCategory(class_2960 id, List<String> skillIds) {
        Category category = new Category(skillIds);
        CATEGORIES.put(id, Optional.of(category));
        return category;
    }

    private static Optional<Category> load(class_2960 id) {
        String path = "data/" + id.method_12836() + "/puffish_skills/categories/" + id.method_12832() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream in = (loader != null ? loader : SkillsAPI.class.getClassLoader()).getResourceAsStream(path)) {
            if (in == null) {
                return Optional.empty();
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> skills = new ArrayList<>();
            for (JsonElement skill : json.getAsJsonArray("skills")) {
                skills.add(skill.getAsString());
            }
            return Optional.of(new Category(skills));
        } catch (Exception e) {
            return Optional.empty();
        }
    }
}
