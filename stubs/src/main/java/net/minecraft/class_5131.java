// Stand-in for Minecraft 1.20.1 AttributeContainer (class_5131): only what the mods call.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final class_5132 defaults;
    private final Map<class_1320, class_1324> custom = new HashMap<>();
    public class_5131(class_5132 defaults) { this.defaults = defaults; }
    public class_1324 method_26842(class_1320 attribute) { return custom.computeIfAbsent(attribute, defaults::createInstance); }

    public double method_26852(class_1320 attribute) {
        class_1324 instance = method_26842(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.method_6194();
    }

    /** Host-side: takes the values of the other container's tracked attributes, as the game syncs them to the client. */
    void syncTracked(class_5131 from) {
        from.custom.forEach((attribute, instance) -> {
            if (attribute.tracked) method_26842(attribute).method_6192(instance.method_6194());
        });
    }

}
