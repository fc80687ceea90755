/*
 * Holds the world keys for prominent:vaaz_past and prominent:vaaz_present as phases 1 and 2, plus
 * one fixed position.
 */
package garbevan.prominent.worldgen.vaaz;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * The Vaaz era worlds and fixed points in them.
 */
public final class VaazPOI {
    public static final class_5321<class_1937> PHASE_1_VAAZ = class_5321.method_29179(class_7924.field_41223, new class_2960("prominent", "vaaz_past"));
    public static final class_5321<class_1937> PHASE_2_VAAZ = class_5321.method_29179(class_7924.field_41223, new class_2960("prominent", "vaaz_present"));
    /**
     * The .5 on x and z puts the point at the center of block column 362, 1001.
     */
    public static final class_243 NPC_SKELLAK_THRONE_ROOM_LOCATION = new class_243(362.5D, 44.0D, 1001.5D);

    private VaazPOI() {
    }
}
