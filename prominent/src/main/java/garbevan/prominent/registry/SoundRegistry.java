/*
 * Each sound(path) call builds a sound event for prominent:<path> and records it in SOUNDS, so the
 * constants fill the map as the class loads. register() then adds every recorded event to the
 * sound registry, in declaration order because the map is a LinkedHashMap.
 */
package garbevan.prominent.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Sound ids of the dialogue lines (registered without audio files).
 */
public final class SoundRegistry {
    /**
     * This must stay above the constants. Static initializers run in text order, and sound() would
     * otherwise write into a null map.
     */
    private static final Map<class_2960, class_3414> SOUNDS = new LinkedHashMap<>();

    public static final class_3414 GUMAS_1 = sound("dialogue.gumas.1");
    public static final class_3414 GUMAS_2 = sound("dialogue.gumas.2");
    public static final class_3414 GUMAS_3 = sound("dialogue.gumas.3");
    public static final class_3414 GUMAS_4 = sound("dialogue.gumas.4");
    public static final class_3414[] SKELLAK_INTRO = {
            sound("dialogue.primordial_forge.skellak.1"),
            sound("dialogue.primordial_forge.skellak.2"),
            sound("dialogue.primordial_forge.skellak.3")
    };
    public static final class_3414[] MIRGAFF_MEETING = {
            sound("dialogue.primordial_forge.mirgaff.1"),
            sound("dialogue.primordial_forge.mirgaff.2")
    };

    private SoundRegistry() {
    }

    public static void register() {
        SOUNDS.forEach((id, sound) -> class_2378.method_10230(class_7923.field_41172, id, sound));
    }

    private static class_3414 sound(String path) {
        class_2960 id = new class_2960("prominent", path);
        class_3414 sound = class_3414.method_47908(id);
        SOUNDS.put(id, sound);
        return sound;
    }
}
