// Stand-in for Minecraft 1.20.1 MobEntity (class_1308): only what the mods call.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected int field_6194;
    /**
     * This navigation never paths, unlike vanilla's mob navigation.
     */
    private final class_1408 navigation = new class_1408();

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.method_8608()) this.method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    protected void method_5959() {
    }

    public class_1408 method_5942() { return navigation; }
}
