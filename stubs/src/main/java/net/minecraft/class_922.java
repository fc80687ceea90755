// Stand-in for Minecraft 1.20.1 LivingEntityRenderer (class_922): only what the mods call.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
    }

    @Override
    protected boolean method_3921(T entity) {
        return entity != class_310.method_1551().method_1560();
    }
}
