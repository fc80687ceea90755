// Stand-in for Minecraft 1.20.1 ClientPlayerEntity (class_746): only what the mods call.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public final class_634 field_3944;
    public class_744 field_3913 = new class_744();

    public class_746(class_310 client, class_638 world, class_634 networkHandler, GameProfile profile) {
        super(world, profile);
        this.field_3944 = networkHandler;
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        // Passed to the handler here; the game shows it on the HUD.
        field_3944.onGameMessage(message, overlay);
    }
}
