// Stand-in for Minecraft 1.20.1 PersistentStateManager (class_26): only what the mods call. Saved states are kept as compounds in memory.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved = new HashMap<>();

    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        T state = method_20786(readFunction, id);
        if (state == null) {
            state = supplier.get();
            method_123(id, state);
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_20786(Function<class_2487, T> readFunction, String id) {
        class_18 state = loaded.get(id);
        if (state == null && saved.containsKey(id)) {
            state = readFunction.apply(saved.get(id).method_10707());
            loaded.put(id, state);
        }
        return (T) state;
    }

    public void method_123(String id, class_18 state) { loaded.put(id, state); }

    /** Host-side: writes every dirty live state to its stored compound (as saving the world does). */
    public void save() {
        loaded.forEach((id, state) -> {
            if (state.method_79()) {
                saved.put(id, state.method_75(new class_2487()).method_10707());
                state.method_78(false);
            }
        });
    }

    /** Host-side: drops the live states; the next get reads them back from the stored compounds. */
    public void reload() { loaded.clear(); }
}
