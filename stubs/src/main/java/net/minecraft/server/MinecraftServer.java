// Stand-in for Minecraft 1.20.1 MinecraftServer (integrated server): only what the mods call.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class MinecraftServer implements java.util.concurrent.Executor {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private int ticks;

    /** Host-only: a server with the overworld plus the given world ids. */
    public MinecraftServer(String... extraWorldIds) {
        addWorld("minecraft:overworld");
        for (String id : extraWorldIds) addWorld(id);
    }

    private void addWorld(String id) {
        class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, new class_2960(id));
        worlds.putIfAbsent(key, new class_3218(this, key));
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    public Iterable<class_3218> method_3738() { return worlds.values(); }
    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }

    /**
     * Runs the task at once on the caller's thread; the game queues tasks sent from other threads
     * for the server thread.
     */
    @Override
    public void execute(Runnable task) { task.run(); }

    /** Host-only: one server tick: worlds tick their entities, then END_SERVER_TICK. */
    public void tick() {
        ticks++;
        for (class_3218 world : worlds.values()) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
