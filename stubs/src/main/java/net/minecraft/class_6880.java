// Stand-in for Minecraft 1.20.1 RegistryEntry (class_6880): only what the mods call.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    default boolean method_40225(class_5321<T> key) { return method_40230().map(key::equals).orElse(false); }

    static <T> class_6880<T> method_40223(T value) { return new Entry<>(null, value); }

    /** Host-side: an entry known by its key. */
    record Entry<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
        @Override
        public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(key); }
    }
}
