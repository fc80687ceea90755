// Stand-in for Minecraft 1.20.1 PlayerEntity (class_1657): only what the mods call.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public abstract class class_1657 extends class_1309 {
    public int field_7520;
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1730 enderChest = new class_1730();

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        method_5826(profile.getId());
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
    }

    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1)
                .method_26867(class_5134.field_23723).method_26867(class_5134.field_23726);
    }

    public GameProfile method_7334() { return profile; }
    @Override
    public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }
    @Override
    public boolean method_31747() { return true; }
    public abstract boolean method_7337();
    public abstract boolean method_7325();

    public class_1661 method_31548() { return inventory; }
    public class_1730 method_7274() { return enderChest; }
    public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }

    @Override
    public void method_5773() {
        super.method_5773();
        inventory.updateItems();
    }

    public void method_7353(class_2561 message, boolean actionBar) {
    }

    @Override
    public float method_48157() { return damageTiltYaw; }

    /** Vanilla's adventure/spectator rule plus Mine Cells': a survival player with minecells:disarmed may not break blocks. */
    public boolean method_21701(class_1937 world, class_2338 pos, class_1934 gameMode) {
        // Neither the allowModifyWorld ability nor the held item's CanDestroy list is consulted
        // here; in vanilla either can lift the restriction.
        if (gameMode == class_1934.field_9216 || gameMode == class_1934.field_9219) return true;
        return gameMode == class_1934.field_9215 && class_7923.field_41174.method_17966(new class_2960("minecells", "disarmed"))
                .map(this::method_6059).orElse(false);
    }

    /**
     * Spectators never open an entity's screen here, and when the entity passes, the held item's
     * own use on it is never tried; vanilla does both.
     */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        if (method_7325()) return class_1269.field_5811;
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(this, method_37908(), hand, entity, null);
        if (result != class_1269.field_5811) return result;
        return entity.method_5688(this, hand);
    }

    /**
     * Deals the bare attack-damage attribute; vanilla adds enchantment bonus, cooldown scaling,
     * critical hits, knockback and sweeping.
     */
    public void method_7324(class_1297 target) {
        if (method_7325()) return;
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, null);
        if (result != class_1269.field_5811) return;
        target.method_5643(method_48923().method_48802(this), (float) method_26825(class_5134.field_23721));
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.field_6173) return inventory.method_7391();
        if (slot == class_1304.field_6171) return inventory.field_7544.get(0);
        return inventory.field_7548.get(slot.method_5927());
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.field_7547.set(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) inventory.field_7544.set(0, stack);
        else inventory.field_7548.set(slot.method_5927(), stack);
    }
}
