// Stand-in for Minecraft 1.20.1 WolfEntity (class_1493): a tameable pet, only what the mods and host need.
package net.minecraft;

import java.util.UUID;

public class class_1493 extends class_1314 implements class_6025 {
    private UUID ownerUuid;

    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    public void method_6174(UUID ownerUuid) { this.ownerUuid = ownerUuid; }
    @Override
    public UUID method_6139() { return ownerUuid; }

    @Override
    public class_1297 method_24921() {
        return ownerUuid != null && method_37908() instanceof class_3218 world ? world.method_14190(ownerUuid) : null;
    }
}
