// Stand-in for Mine Cells' initializer: registers the disarmed effect; its rule lives in the stand-in player's method_21701.
package minecells;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public class MineCellsStandIn implements ModInitializer {
    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41174, new class_2960("minecells", "disarmed"), new class_1291(class_4081.field_18272, 0x7F7F7F) {
        });
    }
}
