// Stand-in for Necronomicon's NecUtilsAPI: only what the mods call.
package garbevan.necronomicon.api;

import net.minecraft.class_1297;
import net.minecraft.class_7923;

public final class NecUtilsAPI {
    private NecUtilsAPI() {
    }

    public static String getEntityId(class_1297 entity) {
        return class_7923.field_41177.method_10221(entity.method_5864()).toString();
    }
}
