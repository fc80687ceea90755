/*
 * Defines the Azhar weapon item as both an Artifact and Soulbound. When crafted, it runs the
 * Soulbound crafting hook before the inherited handling. It also supplies its tooltip gradient and
 * its custom stat id.
 */
package garbevan.prominent.item.artifacts;

import garbevan.prominent.item.artifacts.core.Artifact;
import garbevan.prominent.registry.StatRegistry;
import garbevan.prominent.soulbinding.Soulbound;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

/**
 * Soulbound artifact whose damage grows with Broken Soul (see OutgoingDamageModifier).
 */
public class Azhar extends class_1829 implements Artifact, Soulbound {
    public Azhar(class_1832 material, class_1792.class_1793 settings, int attackDamage, float attackSpeed) {
        // The superclass takes material, damage and speed before settings, so the arguments are
        // reordered here.
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        // The Soulbound hook runs first, before the inherited crafting callback.
        Soulbound.onCraft(stack, world, player);
        super.method_7843(stack, world, player);
    }

    @Override
    public int[] getGradient(class_1799 stack) {
        // Start and end colours; the second equals the Broken Soul effect colour 0x3B2F4A.
        return new int[] {0x8A1C2B, 0x3B2F4A};
    }

    @Override
    public class_2960 getHckStat() {
        return StatRegistry.HCK_AZHAR;
    }
}
