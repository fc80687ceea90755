// Stand-in for Minecraft 1.20.1 TagKey (class_6862): only what the mods call. Members come from data/<ns>/tags/<dir>/<path>.json on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_6862<?>, Set<class_2960>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Host-side: whether the entry with this id is in the tag. */
    public boolean containsId(class_2960 id) { return id != null && members(new HashSet<>()).contains(id); }

    private Set<class_2960> members(Set<class_6862<?>> visiting) {
        Set<class_2960> cached = MEMBERS.get(this);
        if (cached != null) {
            return cached;
        }
        Set<class_2960> out = new HashSet<>();
        if (!visiting.add(this)) {
            return out;
        }
        String dir = comp_326.method_29177().method_12832();
        dir = switch (dir) {
            case "item", "block", "entity_type", "fluid", "game_event" -> dir + "s";
            default -> dir;
        };
        String file = "data/" + comp_327.method_12836() + "/tags/" + dir + "/" + comp_327.method_12832() + ".json";
        try {
            Enumeration<URL> urls = class_6862.class.getClassLoader().getResources(file);
            for (URL url : Collections.list(urls)) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) {
                        out.clear();
                    }
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        // Object entries are added whatever their "required" flag says; the game
                        // skips an unregistered optional id and fails the tag on a missing
                        // required one.
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) {
                            // A referenced tag with no file adds nothing here; in the game that
                            // missing reference makes the tag fail to load.
                            out.addAll(new class_6862<T>(comp_326, new class_2960(v.substring(1))).members(visiting));
                        } else {
                            out.add(new class_2960(v));
                        }
                    }
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Bad tag file " + file, e); }
        MEMBERS.put(this, out);
        return out;
    }
}
