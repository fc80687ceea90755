// Stand-in for Spell Power's SpellSchool: only what the mods call.
package net.spell_power.api;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class SpellSchool {
    public final class_1320 attribute;

    SpellSchool(String name) {
        class_2960 id = new class_2960("spell_power", name);
        attribute = class_2378.method_10230(class_7923.field_41190, id,
                new class_1329("attribute.name.spell_power." + name, 0.0, 0.0, 2048.0));
    }
}
