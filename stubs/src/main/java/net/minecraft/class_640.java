// Stand-in for Minecraft 1.20.1 PlayerListEntry (class_640): only what the mods call.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;
    private class_1934 gameMode = class_1934.field_9215;
    private class_2561 displayName;

    public class_640(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_2966() {
        return profile;
    }

    public class_1934 method_2958() {
        return gameMode;
    }

    protected void method_2963(class_1934 gameMode) {
        this.gameMode = gameMode;
    }

    /**
     * Always null here; in the game, server updates can set it.
     */
    public class_2561 method_2971() {
        return displayName;
    }
}
