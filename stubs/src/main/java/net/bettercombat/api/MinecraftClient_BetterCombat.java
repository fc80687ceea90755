// Stand-in for Better Combat's MinecraftClient_BetterCombat (implemented by the stand-in client): only what the mods call.
package net.bettercombat.api;

public interface MinecraftClient_BetterCombat {
    boolean isWeaponSwingInProgress();
}
