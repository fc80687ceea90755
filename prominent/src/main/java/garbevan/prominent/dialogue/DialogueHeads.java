/*
 * Resource ids naming the dialogue speakers gumas, skellak and mirgaff, each in the prominent
 * namespace.
 */
package garbevan.prominent.dialogue;

import net.minecraft.class_2960;

public final class DialogueHeads {
    public static final class_2960 GUMAS = new class_2960("prominent", "gumas");
    public static final class_2960 SKELLAK = new class_2960("prominent", "skellak");
    public static final class_2960 MIRGAFF = new class_2960("prominent", "mirgaff");

    private DialogueHeads() {
    }
}
