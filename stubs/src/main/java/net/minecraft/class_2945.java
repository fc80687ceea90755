// Stand-in for Minecraft 1.20.1 DataTracker (class_2945): only what the mods call.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final class_1297 entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public class_2945(class_1297 entity) {
        this.entity = entity;
    }

    /**
     * One global counter is used and entityClass is ignored, whereas the game numbers ids per
     * entity class, continuing after its superclass.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        return handler.method_12717(NEXT_ID.getAndIncrement());
    }

    public <T> void method_12784(class_2940<T> key, T value) {
        if (values.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.id());
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unregistered data value for " + entity);
        return (T) values.get(key.id());
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        method_12789(key);
        values.put(key.id(), value);
    }
}
