// Stand-in for Minecraft 1.20.1 SkeletonHorseEntity (class_1506): only what the mods call.
package net.minecraft;

public class class_1506 extends class_1496 {
    public class_1506(class_1299<? extends class_1506> type, class_1937 world) {
        super(type, world);
    }
}
