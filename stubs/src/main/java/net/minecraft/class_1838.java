// Stand-in for Minecraft 1.20.1 ItemUsageContext (class_1838): only what the mods call.
package net.minecraft;

public class class_1838 {
    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
    }
}
