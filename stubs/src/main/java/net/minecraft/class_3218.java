// Stand-in for Minecraft 1.20.1 ServerWorld (class_3218): only what the mods call.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final List<class_1297> entities = new ArrayList<>();
    private final class_26 persistentStateManager = new class_26();
    private class_2338 spawnPos = new class_2338(0, 64, 0);

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() { return server; }
    public class_26 method_17983() { return persistentStateManager; }
    public class_2338 method_43126() { return spawnPos; }

    @Override
    public boolean method_8649(class_1297 entity) {
        if (entities.contains(entity)) return false;
        entity.setWorld(this);
        entities.add(entity);
        return true;
    }

    /** Host-only: takes an entity out of this world (discarded, or moved away). */
    public void removeEntity(class_1297 entity) { entities.remove(entity); }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : entities) if (e.method_5667().equals(uuid)) return e;
        return null;
    }

    /** A live view, as in the game: an entity leaving this world leaves it mid-iteration. */
    public Iterable<class_1297> method_27909() { return Collections.unmodifiableList(entities); }

    @Override
    public List<class_3222> method_18456() { return method_18766(p -> true); }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && predicate.test(p)) players.add(p);
        return players;
    }

    /** Host-only: one world tick: every alive entity still in this world ticks. */
    public void tick() {
        for (class_1297 e : List.copyOf(entities)) {
            if (e.method_37908() == this && e.method_5805()) e.method_5773();
        }
    }
}
