// Stand-in for Minecraft 1.20.1 NbtList (class_2499): only what the mods call.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();
    private byte type;

    @Override
    public class_2520 get(int index) { return values.get(index); }

    @Override
    public int size() { return values.size(); }

    @Override
    public void add(int index, class_2520 element) {
        accept(element);
        values.add(index, element);
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        accept(element);
        return values.set(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        class_2520 removed = values.remove(index);
        if (values.isEmpty()) {
            type = 0;
        }
        return removed;
    }

    /**
     * Mismatched element types are accepted silently; vanilla NbtList throws
     * UnsupportedOperationException on add or set.
     */
    private void accept(class_2520 element) {
        if (type == 0) {
            type = element.method_10711();
        }
    }

    public int method_10601() { return type; }

    public class_2487 method_10602(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487 c ? c : new class_2487();
    }

    /**
     * A non-string element gives "" here; vanilla returns its text form.
     */
    public String method_10608(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2519 s ? s.method_10714() : "";
    }

    @Override
    public byte method_10711() { return 9; }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        values.forEach(v -> copy.add(v.method_10707()));
        return copy;
    }

    @Override
    public String method_10714() { return values.stream().map(Object::toString).collect(Collectors.joining(",", "[", "]")); }

    @Override
    public String toString() { return method_10714(); }
}
