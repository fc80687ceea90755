/*
 * Defines a clone entity that cannot move or be hurt and that belongs to an AmagulEntity found by
 * UUID. Other code sets the owner, slot and facing through the setters. The facing lives in
 * tracked entity data so both sides read the same yaw. Each tick holds the clone in place. On the
 * client the tick keeps a looping casting animation playing, and on the server it removes the
 * clone once the owner is missing, dead or out of its clone phase. Hits never land: they go to the
 * owner with the clone's slot and position, and a player attacker gets a message.
 */
package garbevan.prominent.entity;

import java.util.UUID;

import mod.azure.azurelib.rewrite.animation.controller.AzAnimationController;
import mod.azure.azurelib.rewrite.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.rewrite.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.rewrite.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.rewrite.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class AmagulCloneEntity extends class_1588 {
    private static final float NORTH_YAW = class_2350.field_11043.method_10144();
    /**
     * Tracked float for the facing; it starts at NORTH_YAW and is written by setLockedYaw and by
     * NBT loading.
     */
    private static final class_2940<Float> LOCKED_YAW = class_2945.method_12791(AmagulCloneEntity.class, class_2943.field_13320);

    private static final String OWNER_UUID_KEY = "owner_uuid";
    private static final String CLONE_SLOT_KEY = "clone_slot";
    private static final String LOCKED_YAW_KEY = "locked_yaw";

    private final AmagulCloneAnimationDispatcher animationDispatcher = new AmagulCloneAnimationDispatcher(this);
    private UUID ownerUuid;
    /**
     * Stays -1 until setCloneSlot is called, and is passed unchanged to the owner on every hit.
     */
    private int cloneSlot = -1;

    public AmagulCloneEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 0;
        this.method_5875(true);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(LOCKED_YAW, NORTH_YAW);
    }

    protected void method_5959() {
    }

    @Override
    public void method_5773() {
        // The flag is set before and after the base tick, so whatever that tick does to it, it is
        // true again when the tick ends.
        this.method_5875(true);
        super.method_5773();
        this.freezeInPlace();
        this.method_5875(true);

        if (this.method_37908().method_8608()) {
            this.animationDispatcher.cast();
        } else {
            // A clone loaded without an owner UUID, or whose owner is gone from this world, gets
            // null here and is removed on its first server tick.
            AmagulEntity owner = this.getOwner();
            if (owner == null || !owner.method_5805() || !owner.isClonePhaseActive()) {
                this.method_31472();
            }
        }
    }

    private void freezeInPlace() {
        // Every rotation value, current and previous, is set to the locked yaw, and pitch to zero,
        // so the clone cannot turn and shows no turning between ticks.
        float lockedYaw = this.getLockedYaw();
        this.method_5942().method_6340();
        this.method_18800(0.0, 0.0, 0.0);
        this.method_36456(lockedYaw);
        this.field_5982 = lockedYaw;
        this.method_36457(0.0F);
        this.field_6004 = 0.0F;
        this.field_6283 = lockedYaw;
        this.field_6220 = lockedYaw;
        this.field_6241 = lockedYaw;
        this.field_6259 = lockedYaw;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // The owner is told and the message is sent only on the server, but on both sides the
        // method returns false, so the hit is not taken.
        if (!this.method_37908().method_8608()) {
            AmagulEntity owner = this.getOwner();
            if (owner != null) {
                owner.handleCloneHit(this.cloneSlot, this.method_19538());
            }

            if (source.method_5529() instanceof class_3222 player) {
                player.method_7353(class_2561.method_43471("message.prominent.amagul.clone_hit").method_27692(class_124.field_1061), true);
            }
        }

        return false;
    }

    public boolean method_17326() {
        return true;
    }

    public boolean method_5810() {
        return false;
    }

    protected void method_6087(class_1297 entity) {
    }

    public void method_6005(double strength, double x, double z) {
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public void setCloneSlot(int cloneSlot) {
        this.cloneSlot = cloneSlot;
    }

    public void setLockedYaw(float lockedYaw) {
        this.field_6011.method_12778(LOCKED_YAW, lockedYaw);
    }

    private float getLockedYaw() {
        return this.field_6011.method_12789(LOCKED_YAW);
    }

    public AmagulEntity getOwner() {
        // This only resolves on a server world. On the client, with no UUID, or when the UUID
        // points at something other than an Amagul, the result is null.
        if (this.method_37908() instanceof class_3218 serverWorld && this.ownerUuid != null) {
            class_1297 entity = serverWorld.method_14190(this.ownerUuid);
            return entity instanceof AmagulEntity amagul ? amagul : null;
        }

        return null;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);

        // A null owner is not written, so reading the data back leaves ownerUuid null and the next
        // server tick removes the clone.
        if (this.ownerUuid != null) {
            nbt.method_25927(OWNER_UUID_KEY, this.ownerUuid);
        }

        nbt.method_10569(CLONE_SLOT_KEY, this.cloneSlot);
        nbt.method_10548(LOCKED_YAW_KEY, this.getLockedYaw());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        if (nbt.method_25928(OWNER_UUID_KEY)) {
            this.ownerUuid = nbt.method_25926(OWNER_UUID_KEY);
        }

        // A missing slot key reads as 0, not the starting -1, while a missing yaw falls back to
        // NORTH_YAW.
        this.cloneSlot = nbt.method_10550(CLONE_SLOT_KEY);
        this.setLockedYaw(nbt.method_10545(LOCKED_YAW_KEY) ? nbt.method_10583(LOCKED_YAW_KEY) : NORTH_YAW);
    }

    public static class AmagulCloneAnimator extends AzEntityAnimator<AmagulCloneEntity> {
        private static final class_2960 ANIMATIONS = new class_2960("prominent", "animations/entity/amagul.animation.json");

        public void registerControllers(AzAnimationControllerContainer<AmagulCloneEntity> container) {
            // This controller name must match the one CASTING_COMMAND targets, or the casting
            // animation has nowhere to play.
            container.add(AzAnimationController.builder(this, "base_controller").build());
        }

        @Override
        public @NotNull class_2960 getAnimationLocation(AmagulCloneEntity animatable) {
            return ANIMATIONS;
        }
    }

    public record AmagulCloneAnimationDispatcher(AmagulCloneEntity entity) {
        private static final AzCommand CASTING_COMMAND = AzCommand.create("base_controller", "animation.cultist.casting", AzPlayBehaviors.LOOP);

        /**
         * Called on every client tick, so the looping casting command is sent again each tick.
         */
        public void cast() {
            CASTING_COMMAND.sendForEntity(this.entity);
        }
    }
}
