// Stand-in for Minecraft 1.20.1 Entity (class_1297): only what the mods call.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/**
 * Entity state lives in plain fields instead of vanilla's data tracker, and ticking, saving and
 * riding do far less than in Minecraft.
 */
public abstract class class_1297 {
    protected final class_2945 field_6011;
    public float field_5982;
    public float field_6004;
    public int field_6012;
    private final class_1299<?> type;
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean removed, sneaking;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    private final Set<String> tags = new HashSet<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        this.method_5693();
    }

    protected void method_5693() {
    }

    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public String method_5845() { return uuid.toString(); }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }
    public boolean method_31747() { return false; }
    public class_8109 method_48923() { return world.method_48963(); }
    public void method_43496(class_2561 message) {
    }
    public class_2561 method_5477() { return class_2561.method_43471(type.method_5882()); }
    /**
     * Returns the bare name; vanilla also adds the scoreboard team's decoration, a hover event and
     * the UUID as insertion text.
     */
    public class_2561 method_5476() { return method_5477(); }

    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_17682() { return type.method_18386(); }
    /**
     * Eye height is 0.9 of the height here; vanilla's default is 0.85 of the height, and a
     * standing player uses a fixed 1.62.
     */
    public double method_23320() { return y + method_17682() * 0.9F; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        field_5982 = yaw;
        field_6004 = pitch;
    }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { this.velocity = v; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }

    public boolean method_5643(class_1282 source, float amount) { return false; }
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) { return class_1269.field_5811; }

    public class_1297 method_5854() { return vehicle; }
    public List<class_1297> method_5685() { return List.copyOf(passengers); }
    public boolean method_5817() { return !passengers.isEmpty(); }
    public boolean method_5765() { return vehicle != null; }
    public boolean method_5804(class_1297 entity) {
        // Fails while this entity already rides; vanilla first dismounts the old vehicle. Vanilla
        // also checks that the new vehicle accepts the passenger and that no riding loop forms.
        if (entity == this || entity.world != world || vehicle != null) return false;
        vehicle = entity;
        entity.passengers.add(this);
        return true;
    }
    public void method_5848() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }
    public void method_5772() {
        for (class_1297 p : method_5685()) p.method_5848();
    }

    public Set<String> method_5752() { return tags; }
    public boolean method_5780(String tag) { return tags.add(tag); }
    public boolean method_5738(String tag) { return tags.remove(tag); }
    /** Host-only: the scoreboard team's name (null: no team); the client's copies follow it. */
    public String team;
    public boolean method_5722(class_1297 other) { return team != null && team.equals(other.team); }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() {
        method_5772();
        method_5848();
        removed = true;
        if (world instanceof class_3218 w) w.removeEntity(this);
    }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    /**
     * Empty here, so gravity is never switched off; vanilla stores the flag.
     */
    public void method_5875(boolean noGravity) { }

    public void method_5773() {
        field_6012++;
        field_5982 = yaw;
        field_6004 = pitch;
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    /**
     * Writes separate X, Y, Z, Yaw and Pitch keys, not vanilla's Pos and Rotation lists, so saved
     * data does not match the game's.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_25927("UUID", uuid);
        nbt.method_10549("X", x);
        nbt.method_10549("Y", y);
        nbt.method_10549("Z", z);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        class_2499 list = new class_2499();
        for (String tag : tags) list.add(class_2519.method_23256(tag));
        nbt.method_10566("Tags", list);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        uuid = nbt.method_25926("UUID");
        method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"),
                nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        tags.clear();
        class_2499 list = nbt.method_10554("Tags", 8);
        for (int i = 0; i < list.size(); i++) tags.add(list.method_10608(i));
        method_5749(nbt);
    }

    /** Host-only: moves this entity into another world (same instance and UUID). */
    public class_1297 teleportTo(class_3218 target, class_243 pos, float yaw, float pitch) {
        if (world != target) {
            method_5848();
            method_5772();
            if (world instanceof class_3218 old) old.removeEntity(this);
            world = target;
            target.method_8649(this);
        }
        method_5808(pos.field_1352, pos.field_1351, pos.field_1350, yaw, pitch);
        return this;
    }

    /** Host-only: sets the world an entity lives in before it is spawned. */
    public void setWorld(class_1937 world) {
        this.world = world;
    }
}
