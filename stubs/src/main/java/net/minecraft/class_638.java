// Stand-in for Minecraft 1.20.1 ClientWorld (class_638): only what the mods call; shows one server world.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_638 extends class_1937 {
    private final class_3218 serverWorld;
    private final List<class_742> players = new ArrayList<>();

    public class_638(class_3218 serverWorld) {
        super(serverWorld.method_27983(), true);
        this.serverWorld = serverWorld;
    }

    /** Host-only: the server world this client world shows. */
    public class_3218 serverWorld() {
        return serverWorld;
    }

    public class_2338 method_43126() {
        return serverWorld.method_43126();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return serverWorld.method_8320(pos);
    }

    @Override
    public List<class_742> method_18456() {
        return players;
    }

    /** The client's own player plus one class_745 for every other player in the server world. */
    void syncPlayers(class_746 own) {
        Map<UUID, class_742> old = new HashMap<>();
        for (class_742 player : players) {
            old.put(player.method_5667(), player);
        }
        players.clear();
        players.add(own);
        for (class_3222 player : serverWorld.method_18456()) {
            if (player == own.source) {
                continue;
            }
            class_742 other = old.get(player.method_5667());
            if (other == null || other == own) {
                other = new class_745(this, player.method_7334());
            }
            other.syncFrom(player);
            players.add(other);
        }
    }
}
