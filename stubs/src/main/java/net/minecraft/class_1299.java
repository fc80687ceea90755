// Stand-in for Minecraft 1.20.1 EntityType (class_1299): only what the mods call.
package net.minecraft;

import java.util.Optional;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player", class_1300.<class_1657>method_5902(class_1311.field_17715));
    public static final class_1299<class_1531> field_6131 = register("armor_stand", class_1300.method_5903(class_1531::new, class_1311.field_17715));
    public static final class_1299<class_1498> field_6139 = register("horse", class_1300.method_5903(class_1498::new, class_1311.field_6294));
    public static final class_1299<class_1493> field_6055 = register("wolf", class_1300.method_5903(class_1493::new, class_1311.field_6294));

    private final class_4049<T> factory;
    private final float height;

    public class_1299(class_4049<T> factory, float height) {
        this.factory = factory;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), builder.method_5905(id));
    }

    public static Optional<class_1299<?>> method_5898(String id) {
        class_2960 key = class_2960.method_12829(id);
        return key == null ? Optional.empty() : class_7923.field_41177.method_17966(key);
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }
    public float method_18386() { return height; }
    public String method_5882() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return "entity." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        /**
         * Every type built here gets height 1.8, and the spawn group passed in is dropped; vanilla
         * keeps both per type, so a wolf, for example, is 0.85 tall there.
         */
        private final float height = 1.8F;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public static <T extends class_1297> class_1300<T> method_5902(class_1311 spawnGroup) {
            return new class_1300<>(null);
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, height);
        }
    }
}
