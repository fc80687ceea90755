// Stand-in for Minecraft 1.20.1 StringVisitable (class_5348): only what the mods call.
package net.minecraft;

import java.util.Optional;

public interface class_5348 {
    <T> Optional<T> method_27658(class_5246<T> visitor, class_2583 style);

    /**
     * The game builds this string through the unstyled visit overload, which this stub lacks.
     */
    default String getString() {
        StringBuilder sb = new StringBuilder();
        method_27658((style, s) -> {
            sb.append(s);
            return Optional.empty();
        }, class_2583.field_24360);
        return sb.toString();
    }

    interface class_5246<T> {
        Optional<T> accept(class_2583 style, String asString);
    }
}
