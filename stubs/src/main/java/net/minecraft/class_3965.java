// Stand-in for Minecraft 1.20.1 BlockHitResult (class_3965): only what the mods call.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.blockPos = blockPos;
    }

    public class_2338 method_17777() { return blockPos; }
}
