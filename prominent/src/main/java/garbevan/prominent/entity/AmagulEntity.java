/*
 * Runs the boss's one-time clone phase. Each tick, once health is at or below half of max,
 * startClonePhase spawns three clones and sets two flags. clonePhaseUsed stops a second split,
 * while clonePhaseActive stays set until handleCloneHit clears it and moves the boss to the hit
 * clone's position. Both flags are written to and read from NBT, so the phase state survives a
 * save and reload.
 */
package garbevan.prominent.entity;

import garbevan.prominent.registry.EntityRegistry;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;

/**
 * The Amagul boss: once, at half health, it splits into three AmagulCloneEntity copies around it;
 * hitting a clone ends the phase and brings the boss to that clone's place.
 */
public class AmagulEntity extends class_1588 {
    private static final double CLONE_DISTANCE = 4.0;
    private static final String CLONE_PHASE_USED_KEY = "clone_phase_used";
    private static final String CLONE_PHASE_ACTIVE_KEY = "clone_phase_active";
    private boolean clonePhaseUsed;
    private boolean clonePhaseActive;

    public AmagulEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Checked after super, so health reflects this tick; a boss with 40 max health splits at
        // 20 or below, and clonePhaseUsed keeps this from firing again.
        if (!this.method_37908().method_8608() && !this.clonePhaseUsed && this.method_5805()
                && this.method_6032() <= this.method_6063() / 2.0F) {
            this.startClonePhase();
        }
    }

    /**
     * Clones stand evenly spaced on a circle, each turned to face the boss.
     */
    private void startClonePhase() {
        this.clonePhaseUsed = true;
        this.clonePhaseActive = true;
        // Slot angles are 0, 120 and 240 degrees; at slot 1, dx is about -2.0 and dz about 3.46,
        // four blocks from the boss.
        for (int slot = 0; slot < 3; slot++) {
            double angle = slot * 2.0 * Math.PI / 3.0;
            double dx = Math.cos(angle) * CLONE_DISTANCE;
            double dz = Math.sin(angle) * CLONE_DISTANCE;
            // atan2(-dz, -dx) is the angle from the clone back to the boss, and the -90 offset
            // turns it into yaw; for slot 1, atan2(-3.46, 2) is -60 degrees, so yaw is -150.
            float yaw = (float) Math.toDegrees(Math.atan2(-dz, -dx)) - 90.0F;
            AmagulCloneEntity clone = EntityRegistry.AMAGUL_CLONE.method_5883(this.method_37908());
            clone.method_5808(this.method_23317() + dx, this.method_23318(), this.method_23321() + dz, yaw, 0.0F);
            // Owner UUID, slot and locked yaw are all set before the clone is added to the world.
            clone.setOwnerUuid(this.method_5667());
            clone.setCloneSlot(slot);
            clone.setLockedYaw(yaw);
            this.method_37908().method_8649(clone);
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556(CLONE_PHASE_USED_KEY, this.clonePhaseUsed);
        nbt.method_10556(CLONE_PHASE_ACTIVE_KEY, this.clonePhaseActive);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.clonePhaseUsed = nbt.method_10577(CLONE_PHASE_USED_KEY);
        this.clonePhaseActive = nbt.method_10577(CLONE_PHASE_ACTIVE_KEY);
    }

    public boolean isClonePhaseActive() {
        return this.clonePhaseActive;
    }

    public void handleCloneHit(int cloneSlot, class_243 clonePos) {
        // Only the first clone hit after a split counts; later calls do nothing, and cloneSlot is
        // not used here.
        if (!this.clonePhaseActive) return;
        this.clonePhaseActive = false;
        this.method_5814(clonePos.field_1352, clonePos.field_1351, clonePos.field_1350);
    }
}
