// Stand-in for Minecraft 1.20.1 Registries (class_7923): only what the mods call; the static init plays vanilla's bootstrap.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197, "air");
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254, "air");
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.field_41266, "pig");
    public static final class_2378<class_1291> field_41174 = new class_2378<>(class_7924.field_41208, null);
    public static final class_2378<class_1320> field_41190 = new class_2378<>(class_7924.field_41251, null);
    public static final class_2378<class_3414> field_41172 = new class_2378<>(class_7924.field_41225, null);
    public static final class_2378<class_2960> field_41183 = new class_2378<>(class_5321.method_29180(new class_2960("custom_stat")), null);

    static {
        // Air is a plain item here; in the game it is a block item tied to the air block.
        class_2378.method_10226(field_41178, "air", new class_1792(new class_1792.class_1793()));
        for (String c : new String[] {"class_2246", "class_1802", "class_1294", "class_5134", "class_3417"}) {
            try {
                Class.forName("net.minecraft." + c);
            } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        }
    }

    private class_7923() { }
}
