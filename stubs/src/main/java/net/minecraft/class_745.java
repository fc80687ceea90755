// Stand-in for Minecraft 1.20.1 OtherClientPlayerEntity (class_745): only what the mods call.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_745 extends class_742 {
    public class_745(class_638 world, GameProfile profile) {
        super(world, profile);
    }
}
