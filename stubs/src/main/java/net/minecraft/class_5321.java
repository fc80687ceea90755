// Stand-in for Minecraft 1.20.1 RegistryKey (class_5321): only what the mods call.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_5321<T> {
    private static final Map<List<class_2960>, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> of(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INSTANCES.computeIfAbsent(List.of(registry, value), k -> new class_5321<>(registry, value));
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return of(registry.value, value);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return of(new class_2960("root"), registry); }
    public class_2960 method_29177() { return value; }

    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
