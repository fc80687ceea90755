// Stand-in for Minecraft 1.20.1 AbstractClientPlayerEntity (class_742): only what the mods call; mirrors a server player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.List;

public abstract class class_742 extends class_1657 {
    class_3222 source;

    public class_742(class_638 world, GameProfile profile) {
        super(world, world.method_43126(), 0.0f, profile);
    }

    protected class_640 method_3123() {
        class_634 handler = class_310.method_1551().method_1562();
        return handler == null ? null : handler.method_2871(method_5667());
    }

    @Override
    public boolean method_7337() {
        class_640 entry = method_3123();
        return entry != null && entry.method_2958() == class_1934.field_9220;
    }

    @Override
    public boolean method_7325() {
        class_640 entry = method_3123();
        return entry != null && entry.method_2958() == class_1934.field_9219;
    }

    void syncFrom(class_3222 player) {
        source = player;
        method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        field_6283 = player.field_6283;
        field_6241 = player.field_6241;
        attributes.syncTracked(player.attributes);
        method_6033(player.method_6032());
        field_6235 = player.field_6235;
        field_6254 = player.field_6254;
        field_6253 = player.field_6253;
        damageTiltYaw = player.damageTiltYaw;
        method_5660(player.method_5715());
        field_7520 = player.field_7520;
        team = player.team;
        class_1661 from = player.method_31548();
        class_1661 to = method_31548();
        // Stacks are shared by reference with the server player; in the game the client holds its
        // own copies decoded from packets.
        copy(from.field_7547, to.field_7547);
        copy(from.field_7548, to.field_7548);
        copy(from.field_7544, to.field_7544);
        to.field_7545 = from.field_7545;
    }

    private static void copy(List<class_1799> from, List<class_1799> to) {
        for (int i = 0; i < to.size(); i++) {
            to.set(i, from.get(i));
        }
    }
}
