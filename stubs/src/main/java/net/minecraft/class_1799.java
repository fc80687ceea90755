// Stand-in for Minecraft 1.20.1 ItemStack (class_1799): only what the mods call.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;
    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public static class_1799 method_7915(class_2487 nbt) {
        try {
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id"))), nbt.method_10571("Count"));
            if (nbt.method_10573("tag", 10)) {
                stack.nbt = nbt.method_10562("tag").method_10707();
            }
            return stack;
        } catch (RuntimeException e) { return field_8037; }
    }

    public class_2487 method_7953(class_2487 nbt) {
        nbt.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        nbt.method_10567("Count", (byte) count);
        if (this.nbt != null) {
            nbt.method_10566("tag", this.nbt.method_10707());
        }
        return nbt;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_7923.field_41178.method_10223(null) || count <= 0;
    }

    public class_1792 method_7909() { return method_7960() ? class_7923.field_41178.method_10223(null) : item; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.containsId(class_7923.field_41178.method_10221(method_7909()));
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    /**
     * Only delegates to the item; vanilla ItemStack also refuses when the player may not modify
     * the world, and counts the use statistic.
     */
    public class_1269 method_7981(class_1838 context) { return method_7909().method_7884(context); }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int amount) { method_7939(count + amount); }
    public void method_7934(int amount) { method_7933(-amount); }
    public int method_7914() { return method_7909().method_7882(); }
    /**
     * Compares the max count only; vanilla also treats a damaged, damageable stack as not
     * stackable.
     */
    public boolean method_7946() { return method_7914() > 1; }
    public class_2487 method_7969() { return nbt; }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    public class_2487 method_7941(String key) { return nbt != null && nbt.method_10573(key, 10) ? nbt.method_10562(key) : null; }

    public class_2561 method_7964() {
        class_2487 display = method_7941("display");
        if (display != null && display.method_10573("Name", 8)) {
            try {
                class_2561 name = class_2561.class_2562.method_10877(display.method_10558("Name"));
                // When parsing gives null, the name tag stays here; vanilla removes it in that
                // case too.
                if (name != null) {
                    return name;
                }
            } catch (RuntimeException e) { display.method_10551("Name"); }
        }
        return method_7909().method_7864(this);
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10707();
        return copy;
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_31574(b.method_7909()) && Objects.equals(a.nbt, b.nbt);
    }

    @Override
    public String toString() { return method_7947() + " " + method_7909(); }
}
