// Stand-in for Minecraft 1.20.1 StatusEffects (class_1294): only what the mods call.
package net.minecraft;

/**
 * Only nausea and darkness are registered here; vanilla registers every status effect.
 */
public final class class_1294 {
    public static final class_1291 field_5916 = register("nausea", new class_1291(class_4081.field_18272, 5578058));
    public static final class_1291 field_38092 = register("darkness", new class_1291(class_4081.field_18272, 2236962));

    private static class_1291 register(String id, class_1291 effect) {
        return class_2378.method_10226(class_7923.field_41174, id, effect);
    }

    private class_1294() { }
}
