// Stand-in for Minecraft 1.20.1 EntityType (class_1299): only what the mods call.
package net.minecraft;

import java.util.Optional;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player", class_1300.<class_1657>method_5902(class_1311.field_17715));
    public static final class_1299<class_1531> field_6131 = register("armor_stand", class_1300.method_5903(class_1531::new, class_1311.field_17715));
    public static final class_1299<class_1498> field_6139 = register("horse", class_1300.method_5903(class_1498::new, class_1311.field_6294));
    public static final class_1299<class_1506> field_6075 = register("skeleton_horse", class_1300.method_5903(class_1506::new, class_1311.field_6294));
    public static final class_1299<class_1507> field_6048 = register("zombie_horse", class_1300.method_5903(class_1507::new, class_1311.field_6294));
    public static final class_1299<class_1542> field_6052 = register("item", class_1300.method_5903(class_1542::new, class_1311.field_17715));
    public static final class_1299<class_1303> field_6044 = register("experience_orb", class_1300.method_5903(class_1303::new, class_1311.field_17715));
    public static final class_1299<class_1493> field_6055 = register("wolf", class_1300.method_5903(class_1493::new, class_1311.field_6294));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float height;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, float height) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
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
    public class_1311 method_5891() { return spawnGroup; }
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
        private final class_1311 spawnGroup;
        private float height = 1.8F;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public static <T extends class_1297> class_1300<T> method_5902(class_1311 spawnGroup) {
            return new class_1300<>(null, spawnGroup);
        }

        /** Only the height is kept (labels sit above it); there are no collisions here. */
        public class_1300<T> method_17687(float width, float height) {
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup, height);
        }
    }
}
