// Stand-in for Fabric Loader's FabricLoaderImpl: reads every fabric.mod.json on the class path, runs the
// main then client entrypoints, and fails the start on any mixin error the agent kept.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.agent.MixinAgent;
import org.spongepowered.asm.mixin.transformer.Config;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private final List<JsonObject> mods = new ArrayList<>();
    private final Set<String> modIds = new HashSet<>();
    private boolean started;

    private FabricLoaderImpl() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
                    // the agent jar joins the class path too: a mod seen twice counts once
                    if (modIds.add(mod.get("id").getAsString())) {
                        mods.add(mod);
                        modIds.addAll(strings(mod, "provides"));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
    }

    // Entries of a list field: plain strings, or objects naming the value under "config" / "value".
    private static List<String> strings(JsonObject object, String field) {
        List<String> out = new ArrayList<>();
        if (object != null && object.has(field)) {
            for (JsonElement e : object.getAsJsonArray(field)) {
                if (e.isJsonPrimitive()) {
                    out.add(e.getAsString());
                } else {
                    JsonObject o = e.getAsJsonObject();
                    out.add((o.has("config") ? o.get("config") : o.get("value")).getAsString());
                }
            }
        }
        return out;
    }

    public List<String> mixinConfigs() {
        List<String> out = new ArrayList<>();
        mods.forEach(mod -> out.addAll(strings(mod, "mixins")));
        return out;
    }

    /** Runs every main then every client entrypoint once; throws while any mixin error is known. */
    public synchronized void start() {
        if (!MixinAgent.installed()) {
            throw new IllegalStateException("mixins are not applied: run the JVM with -javaagent:stubs/target/stubs.jar");
        }
        if (!started) {
            started = true;
            for (String main : entrypoints("main")) {
                ((ModInitializer) create(main)).onInitialize();
            }
            for (String client : entrypoints("client")) {
                ((ClientModInitializer) create(client)).onInitializeClient();
            }
            // Load every mixin target now, so a target that does not match fails here.
            for (Config config : MixinAgent.configs()) {
                for (String target : config.getConfig().getTargets()) {
                    try {
                        Class.forName(target.replace('/', '.'), false, ClassLoader.getSystemClassLoader());
                    } catch (Throwable t) {
                        throw new IllegalStateException("mixin target " + target + " of " + config.getName(), t);
                    }
                }
            }
        }
        List<String> errors = MixinAgent.errors();
        if (!errors.isEmpty()) {
            throw new IllegalStateException("mixins failed:\n" + String.join("\n", errors));
        }
    }

    private List<String> entrypoints(String kind) {
        List<String> out = new ArrayList<>();
        mods.forEach(mod -> out.addAll(strings(mod.getAsJsonObject("entrypoints"), kind)));
        return out;
    }

    /**
     * Only a class with a no-argument constructor is handled here; Fabric Loader's default
     * language adapter also accepts Class::member entrypoints, which this stub cannot load.
     */
    private static Object create(String className) {
        try {
            return Class.forName(className, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + className, e);
        }
    }

    @Override
    public boolean isModLoaded(String id) {
        // Only ids and provides from the fabric.mod.json files read at construction count here,
        // unlike Fabric Loader, which also reports built-in mods such as minecraft, java and
        // fabricloader as loaded.
        return modIds.contains(id);
    }

    @Override
    public Path getConfigDir() {
        // Fabric Loader uses the config folder under the game directory; this stub instead takes
        // the fabric.configDir system property, or config under the working directory.
        return Path.of(System.getProperty("fabric.configDir", "config")).toAbsolutePath();
    }
}
