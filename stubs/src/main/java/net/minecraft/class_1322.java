// Stand-in for Minecraft 1.20.1 EntityAttributeModifier (class_1322): only what the mods call.
package net.minecraft;

import java.util.UUID;

public class class_1322 {
    private final UUID id;
    private final String name;
    private final double value;
    private final class_1323 operation;

    public class_1322(UUID id, String name, double value, class_1323 operation) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.operation = operation;
    }

    public double method_6186() { return value; }

    @Override
    public boolean equals(Object o) { return o instanceof class_1322 m && m.id.equals(id); }

    @Override
    public int hashCode() { return id.hashCode(); }

    @Override
    public String toString() {
        return "AttributeModifier{amount=" + value + ", operation=" + operation + ", name='" + name + "', id=" + id + "}";
    }

    public enum class_1323 {
        field_6328, field_6330, field_6331
    }
}
