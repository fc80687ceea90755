// Stand-in for Minecraft 1.20.1 EntityHitResult (class_3966): only what the mods call.
package net.minecraft;

public class class_3966 extends class_239 {
    public class_3966(class_1297 entity) { this(entity, entity.method_19538()); }

    public class_3966(class_1297 entity, class_243 pos) {
        super(pos);
    }
}
