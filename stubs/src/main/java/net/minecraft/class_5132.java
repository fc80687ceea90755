// Stand-in for Minecraft 1.20.1 DefaultAttributeContainer (class_5132): only what the mods call.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, Double> baseValues;
    private class_5132(Map<class_1320, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }
    public static class_5133 method_26861() { return new class_5133(); }

    /** Host-side: a fresh instance for the attribute at its default base value, or null if absent. */
    public class_1324 createInstance(class_1320 attribute) {
        Double base = baseValues.get(attribute);
        if (base == null) {
            return null;
        }
        class_1324 instance = new class_1324(attribute);
        instance.method_6192(base);
        return instance;
    }

    public static class class_5133 {
        private final Map<class_1320, Double> baseValues = new LinkedHashMap<>();

        public class_5133 method_26867(class_1320 attribute) {
            baseValues.put(attribute, attribute.method_6169());
            return this;
        }

        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(baseValues); }
    }
}
