// Stand-in for Fabric API's FabricDimensions: moves the same entity into the destination world.
package net.fabricmc.fabric.api.dimension.v1;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_5454;

public final class FabricDimensions {
    private FabricDimensions() {
    }

    @SuppressWarnings("unchecked")
    public static <E extends class_1297> E teleport(E teleported, class_3218 destination, class_5454 target) {
        if (target == null) {
            return teleported;
        }
        class_1297 moved = teleported.teleportTo(destination, target.field_25879, target.field_25881, target.field_25882);
        if (!(moved instanceof class_1657)) {
            // as in Vanilla, the target's velocity is not applied to players
            moved.method_18799(target.field_25880);
        }
        return (E) moved;
    }
}
