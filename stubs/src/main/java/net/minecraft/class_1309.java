// Stand-in for Minecraft 1.20.1 LivingEntity (class_1309): only what the mods call.
package net.minecraft;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    public float field_6283;
    public float field_6220;
    public float field_6241;
    public float field_6259;
    public int field_6235;
    public int field_6254;
    protected float field_6253;
    protected boolean field_6272;
    public float damageTiltYaw;
    final class_5131 attributes;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final class_5819 random = class_5819.method_43047();
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = FabricDefaultAttributeRegistry.get(type);
        if (defaults == null) {
            defaults = (this instanceof class_1657 ? class_1657.method_26956() : method_26827()).method_26866();
        }
        this.attributes = new class_5131(defaults);
        this.health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724).method_26867(class_5134.field_23725);
    }

    public class_1324 method_5996(class_1320 attribute) { return attributes.method_26842(attribute); }
    public double method_26825(class_1320 attribute) { return attributes.method_26852(attribute); }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public void method_6025(float amount) { if (method_6032() > 0.0F) method_6033(method_6032() + amount); }
    public boolean method_29504() { return method_6032() <= 0.0F; }
    @Override
    public boolean method_5805() { return !method_31481() && method_6032() > 0.0F; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_29504()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        this.field_6253 = amount;
        this.field_6254 = 10;
        this.field_6235 = this.field_6254;
        class_1297 attacker = source.method_5529();
        if (attacker != null) {
            damageTiltYaw = (float) (Math.toDegrees(Math.atan2(attacker.method_23321() - method_23321(), attacker.method_23317() - method_23317())) - method_36454());
        }
        this.method_6074(source, amount);
        if (this.method_29504()) {
            if (!this.method_6095(source)) {
                this.method_6078(source);
            }
        }
        return true;
    }

    protected void method_6074(class_1282 source, float amount) {
        method_6033(method_6032() - amount);
    }

    /**
     * Only spends the totem and sets health to 1 here. Vanilla also clears effects and grants
     * regeneration, absorption and fire resistance, and it refuses the totem against damage that
     * bypasses invulnerability.
     */
    protected boolean method_6095(class_1282 source) {
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = method_5998(hand);
            if (stack.method_31574(class_1802.field_8288)) {
                stack.method_7934(1);
                method_6033(1.0F);
                return true;
            }
        }
        return false;
    }

    /**
     * Non-players are discarded at once, with no loot; vanilla drops loot and removes the body
     * only after a 20-tick death animation.
     */
    public void method_6078(class_1282 source) {
        if (field_6272) return;
        field_6272 = true;
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        if (!method_31747()) method_31472();
    }

    public float method_48157() { return 0.0F; }

    /**
     * Ignores knockback resistance and keeps vertical speed; vanilla scales strength by the
     * resistance and lifts an entity on the ground by up to 0.4.
     */
    public void method_6005(double strength, double x, double z) {
        double len = Math.sqrt(x * x + z * z);
        if (strength <= 0 || len == 0) return;
        class_243 v = method_18798();
        method_18800(v.field_1352 / 2 - x / len * strength, v.field_1351, v.field_1350 / 2 - z / len * strength);
    }

    protected void method_6087(class_1297 entity) {
    }

    public boolean method_5810() { return method_5805(); }

    /**
     * Always replaces any existing effect; vanilla first checks that the effect can apply and
     * merges it with an existing one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }
    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }
    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public class_5819 method_6051() { return random; }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6220 = field_6283;
        field_6259 = field_6241;
        if (field_6235 > 0) field_6235--;
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            if (!it.next().method_5585(this, () -> { })) it.remove();
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10548("Health", health);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
    }
}
