// Stand-in for Minecraft 1.20.1 PlayerInventory (class_1661): only what the mods call. Slots: 0-35 main (0-8 hotbar), 36-39 armor (feet..head), 40 offhand.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1661 implements class_1263 {
    public final List<class_1799> field_7547 = Arrays.asList(new class_1799[36]);
    public final List<class_1799> field_7548 = Arrays.asList(new class_1799[4]);
    public final List<class_1799> field_7544 = Arrays.asList(new class_1799[1]);
    public final class_1657 field_7546;
    public int field_7545;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
        method_5448();
    }

    private List<class_1799> listFor(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }
    private static int indexIn(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override
    public int method_5439() { return 41; }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < 41 ? listFor(slot).get(indexIn(slot)) : class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) { listFor(slot).set(indexIn(slot), stack); }

    @Override
    public void method_5448() {
        for (int i = 0; i < 41; i++) {
            method_5447(i, class_1799.field_8037);
        }
    }

    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    /** Host-side: the player's tick gives every held stack its item's inventory tick. */
    public void updateItems() {
        for (int i = 0; i < 41; i++) {
            class_1799 stack = method_5438(i);
            // The slot passed on is the inventory slot 0-40, and only that slot can count as
            // selected, unlike Minecraft, which passes each list's own index (armor 0-3, offhand
            // 0), so there an armor or offhand stack at the selected hotbar index also counts as
            // selected.
            if (!stack.method_7960()) stack.method_7909().method_7888(stack, field_7546.method_37908(), field_7546, i, i == field_7545);
        }
    }

    public int method_7376() {
        for (int i = 0; i < 36; i++) {
            if (field_7547.get(i).method_7960()) {
                return i;
            }
        }
        return -1;
    }

    /** Merges into matching stacks (selected, offhand, main), then empty main slots; true if the last pass moved items. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        int before;
        do {
            before = stack.method_7947();
            stack.method_7939(addStack(stack));
        } while (!stack.method_7960() && stack.method_7947() < before);
        if (stack.method_7947() == before && field_7546 != null && field_7546.method_7337()) {
            stack.method_7939(0);
            return true;
        }
        return stack.method_7947() < before;
    }

    private int addStack(class_1799 stack) {
        int slot = canStackAddMore(method_7391(), stack) ? field_7545
                : canStackAddMore(method_5438(40), stack) ? 40 : -1;
        for (int i = 0; slot == -1 && i < 36; i++) {
            if (canStackAddMore(field_7547.get(i), stack)) {
                slot = i;
            }
        }
        if (slot == -1) {
            slot = method_7376();
        }
        if (slot == -1) {
            return stack.method_7947();
        }
        class_1799 target = method_5438(slot);
        if (target.method_7960()) {
            target = stack.method_46651(0);
            method_5447(slot, target);
        }
        int moved = Math.min(stack.method_7947(), Math.min(stack.method_7914(), 64) - target.method_7947());
        target.method_7933(Math.max(moved, 0));
        return stack.method_7947() - Math.max(moved, 0);
    }

    private static boolean canStackAddMore(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7946()
                && existing.method_7947() < Math.min(existing.method_7914(), 64);
    }
}
