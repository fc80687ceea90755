// Stand-in for Minecraft 1.20.1 SoundEvents (class_3417): only what the mods call.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14879 = register("entity.enderman.teleport");

    private static class_3414 register(String id) {
        class_2960 identifier = new class_2960(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }

    private class_3417() { }
}
