// Stand-in for Minecraft 1.20.1 Text (class_2561): only what the mods call.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.List;
import java.util.Optional;

public interface class_2561 extends class_5348 {
    class_2583 method_10866();

    List<class_2561> method_10855();

    /** Host-side: the literal string, or null. */
    String literal();

    /** Host-side: the translation key, or null. */
    String translationKey();

    /** Host-side: the translation arguments (empty for literals). */
    Object[] args();

    static class_5250 method_43470(String string) { return new class_5250(string, null, new Object[0]); }
    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }
    static class_5250 method_43473() { return new class_5250(null, null, new Object[0]); }

    default class_5250 method_27662() { return new class_5250(literal(), translationKey(), args()); }

    default class_5250 method_27661() {
        class_5250 copy = method_27662().method_10862(method_10866());
        method_10855().forEach(copy::method_10852);
        return copy;
    }

    @Override
    default <T> Optional<T> method_27658(class_5348.class_5246<T> visitor, class_2583 style) {
        class_2583 merged = method_10866().method_27702(style);
        // No language is loaded, so a translatable shows its key, as vanilla does for a missing translation.
        String own = literal() != null ? literal() : translationKey();
        Optional<T> result = own != null ? visitor.accept(merged, own) : Optional.empty();
        for (class_2561 sibling : method_10855()) {
            if (result.isPresent()) {
                return result;
            }
            result = sibling.method_27658(visitor, merged);
        }
        return result;
    }

    /** Text to and from its JSON form (text/translate/with, colour as #RRGGBB, flags, font, extra). */
    final class class_2562 {
        private class_2562() { }
        public static String method_10867(class_2561 text) { return method_10868(text).toString(); }

        public static JsonElement method_10868(class_2561 text) {
            JsonObject json = new JsonObject();
            if (text.translationKey() != null) {
                json.addProperty("translate", text.translationKey());
                if (text.args().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : text.args()) {
                        with.add(arg instanceof class_2561 t ? method_10868(t) : new JsonPrimitive(String.valueOf(arg)));
                    }
                    json.add("with", with);
                }
            } else {
                json.addProperty("text", text.literal() != null ? text.literal() : "");
            }
            class_2583 s = text.method_10866();
            if (s.method_10973() != null) {
                json.addProperty("color", s.method_10973().toString());
            }
            String[] flags = {"bold", "italic", "underlined", "strikethrough", "obfuscated"};
            Boolean[] values = s.flags();
            for (int i = 0; i < flags.length; i++) {
                if (values[i] != null) {
                    json.addProperty(flags[i], values[i]);
                }
            }
            if (!s.method_27708().equals(new class_2960("default"))) {
                json.addProperty("font", s.method_27708().toString());
            }
            if (!text.method_10855().isEmpty()) {
                JsonArray extra = new JsonArray();
                text.method_10855().forEach(t -> extra.add(method_10868(t)));
                json.add("extra", extra);
            }
            return json;
        }

        public static class_5250 method_10877(String json) {
            return json == null ? null : method_10872(JsonParser.parseString(json));
        }

        public static class_5250 method_10872(JsonElement json) {
            if (json == null || json.isJsonNull()) {
                return null;
            }
            if (json.isJsonPrimitive()) {
                return method_43470(json.getAsString());
            }
            if (json.isJsonArray()) {
                class_5250 first = null;
                for (JsonElement e : json.getAsJsonArray()) {
                    if (first == null) {
                        first = method_10872(e);
                    } else {
                        first.method_10852(method_10872(e));
                    }
                }
                return first;
            }
            JsonObject o = json.getAsJsonObject();
            class_5250 text;
            if (o.has("translate")) {
                Object[] args = new Object[0];
                if (o.has("with")) {
                    JsonArray with = o.getAsJsonArray("with");
                    args = new Object[with.size()];
                    for (int i = 0; i < args.length; i++) {
                        class_5250 arg = method_10872(with.get(i));
                        boolean plain = arg.literal() != null && arg.method_10866().method_10967() && arg.method_10855().isEmpty();
                        args[i] = plain ? arg.literal() : arg;
                    }
                }
                text = method_43469(o.get("translate").getAsString(), args);
            } else {
                // An object with neither translate nor text becomes an empty literal here, whereas
                // the game rejects it with a JsonParseException.
                text = method_43470(o.has("text") ? o.get("text").getAsString() : "");
            }
            class_2583 s = class_2583.field_24360;
            if (o.has("color")) {
                // Only the #RRGGBB form is read, whereas the game also accepts colour names such
                // as red.
                s = s.method_36139(Integer.parseInt(o.get("color").getAsString().substring(1), 16));
            }
            if (o.has("bold")) {
                s = s.method_10982(o.get("bold").getAsBoolean());
            }
            if (o.has("italic")) {
                s = s.method_10978(o.get("italic").getAsBoolean());
            }
            if (o.has("underlined")) {
                s = s.method_30938(o.get("underlined").getAsBoolean());
            }
            if (o.has("strikethrough")) {
                s = s.method_36140(o.get("strikethrough").getAsBoolean());
            }
            if (o.has("obfuscated")) {
                s = s.method_36141(o.get("obfuscated").getAsBoolean());
            }
            if (o.has("font")) {
                s = s.method_27704(new class_2960(o.get("font").getAsString()));
            }
            // The clickEvent, hoverEvent and insertion keys are not read here, whereas the game's
            // parser applies them to the style.
            text.method_10862(s);
            if (o.has("extra")) {
                o.getAsJsonArray("extra").forEach(e -> text.method_10852(method_10872(e)));
            }
            return text;
        }
    }
}
