/*
 * Shared loader behind the config classes. It resolves the file under the loader's config
 * directory, parses it with Gson into the given type, and falls back to the caller's defaults
 * object whenever the file is missing, empty or fails to parse.
 */
package garbevan.prominent.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import garbevan.prominent.ProminentLoader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Loads config/prominent/<name> like NametagSpellbookIconConfig: a missing file is written with
 * the defaults; an unreadable one keeps the defaults in memory and is never overwritten.
 */
final class JsonConfigFile {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private JsonConfigFile() {
    }

    static <T> T load(String name, Class<T> type, T defaults) {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("prominent").resolve(name);
        if (Files.exists(file)) {
            try {
                T loaded = GSON.fromJson(Files.readString(file), type);
                // An empty or whitespace-only file parses to null and also yields the defaults,
                // without rewriting the file.
                return loaded != null ? loaded : defaults;
            } catch (Exception e) {
                ProminentLoader.LOGGER.error("Failed to parse {}, using defaults (file left untouched)", file, e);
                return defaults;
            }
        }

        try {
            Files.createDirectories(file.getParent());
            // Writes the defaults so the file exists for editing. If writing fails, the defaults
            // are still returned and the next load tries again.
            Files.writeString(file, GSON.toJson(defaults));
        } catch (IOException e) {
            ProminentLoader.LOGGER.error("Failed to write {}", file, e);
        }
        return defaults;
    }
}
