package garbevan.prominent.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_243;

/**
 * The Amagul boss: at half health it splits into three AmagulCloneEntity copies.
 */
public class AmagulEntity extends class_1588 {
    public AmagulEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    public boolean isClonePhaseActive() {
        return false;
    }

    public void handleCloneHit(int cloneSlot, class_243 clonePos) {
    }
}
