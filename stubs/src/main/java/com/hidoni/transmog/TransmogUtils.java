// Stand-in for Transmog's TransmogUtils: the appearance stack is written into and read from the item's NBT.
package com.hidoni.transmog;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

public final class TransmogUtils {
    public static final String APPEARANCE_KEY = "TransmogAppearance";

    public static void transmogAppearanceOntoItemStack(class_1799 appearanceStack, class_1799 itemStack) {
        itemStack.method_7948().method_10566(APPEARANCE_KEY, appearanceStack.method_7953(new class_2487()));
    }

    public static class_1799 getAppearanceStackFromTag(class_2487 tag) {
        if (tag == null || !tag.method_10573(APPEARANCE_KEY, 10)) {
            return class_1799.field_8037;
        }
        return class_1799.method_7915(tag.method_10562(APPEARANCE_KEY));
    }

    public static class_1799 getAppearanceStack(class_1799 itemStack) {
        return getAppearanceStackFromTag(itemStack.method_7969());
    }
}
