// Stand-in for Minecraft 1.20.1 DamageSources (class_8109): only what the mods call. Types are read from data/<ns>/damage_type/<path>.json on the class path.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_8109 {
    private static final Map<class_5321<class_8110>, class_6880<class_8110>> TYPES = new ConcurrentHashMap<>();

    private static class_6880<class_8110> entry(class_5321<class_8110> key) {
        return TYPES.computeIfAbsent(key, k -> {
            class_2960 id = k.method_29177();
            String file = "data/" + id.method_12836() + "/damage_type/" + id.method_12832() + ".json";
            try (InputStream in = class_8109.class.getClassLoader().getResourceAsStream(file)) {
                if (in == null) {
                    throw new IllegalStateException("Missing key in " + class_7924.field_42534 + ": " + k);
                }
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                // Only message id and exhaustion are read; the game's damage type also has
                // scaling, effects and death message type.
                return new class_6880.Entry<>(k, new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
            } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        });
    }

    private static class_5321<class_8110> key(String id) {
        return class_5321.method_29179(class_7924.field_42534, new class_2960(id));
    }

    public class_1282 method_48795(class_5321<class_8110> key) { return new class_1282(entry(key)); }


    /**
     * A new source on each call; the game returns one cached source.
     */
    public class_1282 method_48830() { return method_48795(key("generic")); }
    public class_1282 method_48831() { return method_48795(key("magic")); }
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(entry(key("player_attack")), attacker); }
    public class_1282 method_48812(class_1309 attacker) { return new class_1282(entry(key("mob_attack")), attacker); }
}
