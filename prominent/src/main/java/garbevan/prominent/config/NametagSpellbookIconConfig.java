/*
 * Loads nametag spell-book icon settings from a JSON file in the config folder and adds an empty
 * entry for each registered SpellBookItem. The file is written back only when it was new or gained
 * entries. Before load runs, get returns a default-built fallback. Texture lookups turn configured
 * strings into identifiers through a cache that load clears, so a reload never serves identifiers
 * from the previous settings.
 */
package garbevan.prominent.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import garbevan.prominent.ProminentLoader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.spell_engine.api.item.trinket.SpellBookItem;

public class NametagSpellbookIconConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * get serves this until load runs, so callers never receive null.
     */
    private static final NametagSpellbookIconConfig FALLBACK = new NametagSpellbookIconConfig();
    /**
     * Parse results are cached by raw string, and failures are stored as empty Optionals because
     * ConcurrentHashMap cannot hold null values.
     */
    private static final Map<String, Optional<class_2960>> TEXTURE_CACHE = new ConcurrentHashMap<>();
    private static NametagSpellbookIconConfig INSTANCE;

    public boolean enabled = true;
    public boolean show_level_plate = true;
    public String no_spellbook_texture = "prominent:textures/icon/class/no_class.png";
    public Map<String, String> icon_textures = new TreeMap<>();

    public static NametagSpellbookIconConfig get() {
        return INSTANCE != null ? INSTANCE : FALLBACK;
    }

    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("prominent").resolve("nametag_spellbook_icons.json");

        NametagSpellbookIconConfig config = new NametagSpellbookIconConfig();
        boolean existed = Files.exists(file);
        boolean changed = false;
        boolean parseFailed = false;

        if (existed) {
            try {
                String raw = Files.readString(file);
                NametagSpellbookIconConfig loaded = GSON.fromJson(raw, NametagSpellbookIconConfig.class);
                if (loaded != null) {
                    config = loaded;
                }
            } catch (Exception e) {
                // don't let a bad edit wipe the user's icon listing — fall back in memory only
                parseFailed = true;
                ProminentLoader.LOGGER.error("Failed to parse {}, using defaults (file left untouched)", file, e);
            }
        }

        // Copying into a fresh TreeMap covers a JSON null field and gives the written file sorted
        // keys.
        config.icon_textures = config.icon_textures == null ? new TreeMap<>() : new TreeMap<>(config.icon_textures);

        // give every registered spell book an editable entry in this config
        for (class_1792 item : class_7923.field_41178) {
            if (!(item instanceof SpellBookItem)) continue;
            String id = class_7923.field_41178.method_10221(item).toString();
            if (!config.icon_textures.containsKey(id)) {
                // An empty value means no custom icon, since resolve treats blank strings as null.
                // Existing entries, including ones the user set, are never overwritten.
                config.icon_textures.put(id, "");
                changed = true;
            }
        }

        // The new instance is published and the cache cleared even after a parse failure, so a
        // broken file still gives defaults plus the discovered books in memory.
        INSTANCE = config;
        TEXTURE_CACHE.clear();

        // skip the write when the file was unreadable — never overwrite a file we
        // couldn't parse, even if the in-memory discovery pass added entries above
        if (parseFailed) {
            return;
        }

        // A parsed file that gained no new books is left alone, so loading again does not rewrite
        // it.
        if (!existed || changed) {
            try {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(config));
            } catch (IOException e) {
                ProminentLoader.LOGGER.error("Failed to write {}", file, e);
            }
        }
    }

    /**
     * Returns null for an id with no entry, a blank entry, or a value that does not parse as an
     * identifier.
     */
    public static class_2960 customTexture(class_2960 itemId) {
        return resolve(get().icon_textures.get(itemId.toString()));
    }

    public static class_2960 noSpellbookTexture() {
        return resolve(get().no_spellbook_texture);
    }

    private static class_2960 resolve(String value) {
        if (value == null || value.isBlank()) return null;
        // Values are trimmed before parsing but cached under the untrimmed string, so " a:b" and
        // "a:b" each get their own cache entry.
        return TEXTURE_CACHE.computeIfAbsent(value, path -> Optional.ofNullable(class_2960.method_12829(path.trim()))).orElse(null);
    }
}
