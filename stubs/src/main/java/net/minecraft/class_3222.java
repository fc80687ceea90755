// Stand-in for Minecraft 1.20.1 ServerPlayerEntity (class_3222): only what the mods call.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.impl.networking.ClientConnection;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3225 field_13974;
    public class_3244 field_13987;
    private final List<Message> messages = new ArrayList<>();
    private final List<class_3414> sounds = new ArrayList<>();
    private boolean fallFlying;

    public record Message(class_2561 text, boolean actionBar) {
    }

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, world.method_43126(), 0.0F, profile);
        this.field_13995 = server;
        this.field_13974 = new class_3225(this);
        this.field_13987 = new class_3244(server, this);
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }
    @Override
    public boolean method_7337() { return field_13974.method_14257() == class_1934.field_9220; }
    @Override
    public boolean method_7325() { return field_13974.method_14257() == class_1934.field_9219; }
    public boolean method_7336(class_1934 gameMode) {
        boolean changed = field_13974.method_30118(gameMode);
        syncClient();
        return changed;
    }

    /** The game's packets in one step: the client's player and world follow this player now. */
    private void syncClient() {
        if (this == ClientConnection.serverPlayer) class_310.method_1551().syncPlayer();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Goes straight to the superclass, whereas the game's player first runs its own checks for
        // invulnerability, join grace ticks and PvP.
        return super.method_5643(source, amount);
    }

    @Override
    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(new Message(message, actionBar));
        if (this == ClientConnection.serverPlayer && class_310.method_1551().method_1562() != null) {
            class_310.method_1551().method_1562().onGameMessage(message, actionBar);
        }
    }
    @Override
    public void method_43496(class_2561 message) { method_7353(message, false); }
    /** Host-only: every message sent to this player, oldest first. */
    public List<Message> sentMessages() { return messages; }

    /**
     * Only the sound is recorded: category, volume and pitch are dropped and no packet is sent,
     * whereas the game sends this player a sound packet at its position.
     */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
    /** Host-only: every sound played to this player, oldest first. */
    public List<class_3414> playedSounds() { return sounds; }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        teleportTo(world, new class_243(x, y, z), yaw, pitch);
    }

    @Override
    public class_1297 teleportTo(class_3218 world, class_243 pos, float yaw, float pitch) {
        super.teleportTo(world, pos, yaw, pitch);
        field_13974.method_14259(world);
        syncClient();
        return this;
    }

    public boolean method_6128() { return fallFlying; }
    public void method_23670() { fallFlying = false; }
}
