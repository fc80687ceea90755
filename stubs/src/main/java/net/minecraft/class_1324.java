// Stand-in for Minecraft 1.20.1 EntityAttributeInstance (class_1324): only what the mods call. Value = clamp(((base + ADDITION) * (1 + sum MULTIPLY_BASE)) * prod(1 + MULTIPLY_TOTAL)).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class class_1324 {
    private final class_1320 attribute;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.method_6169();
    }

    public double method_6201() { return baseValue; }
    public void method_6192(double baseValue) { this.baseValue = baseValue; }

    public double method_6194() {
        double base = baseValue;
        for (class_1322 m : method_6193(class_1322.class_1323.field_6328)) {
            base += m.method_6186();
        }
        double value = base;
        for (class_1322 m : method_6193(class_1322.class_1323.field_6330)) {
            value += base * m.method_6186();
        }
        for (class_1322 m : method_6193(class_1322.class_1323.field_6331)) {
            value *= 1.0 + m.method_6186();
        }
        return attribute.method_6165(value);
    }

    public Set<class_1322> method_6193(class_1322.class_1323 operation) {
        return modifiers.values().stream().filter(m -> m.method_6182() == operation).collect(Collectors.toSet());
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.method_6189(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void method_6202(class_1322 modifier) { method_6200(modifier.method_6189()); }
    public void method_6200(UUID id) { modifiers.remove(id); }
}
