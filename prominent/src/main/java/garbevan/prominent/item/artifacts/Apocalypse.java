/*
 * Adds four extra attribute modifiers to this item and builds its tooltip. It also empties its
 * stack whenever a player whose UUID differs from one fixed value crafts or holds it. The modifier
 * map for the one checked slot is built on first request and cached in a field that later calls
 * reuse. Crafting and inventory ticks share the same UUID comparison; only the craft path goes on
 * to run Soulbound.onCraft.
 */
package garbevan.prominent.item.artifacts;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import garbevan.necronomicon.api.text.TextAPI;
import garbevan.prominent.item.artifacts.core.Artifact;
import garbevan.prominent.player.artifact.ClientArtifactHolder;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.registry.StatRegistry;
import garbevan.prominent.soulbinding.Soulbound;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.spell_power.api.SpellSchools;

public class Apocalypse extends class_1829 implements Artifact, Soulbound {
    /**
     * Lazily filled cache of the slot's modifiers; volatile so a map set by one thread is seen by
     * others.
     */
    private volatile Multimap<class_1320, class_1322> attributes;

    public Apocalypse(class_1832 material, class_1792.class_1793 settings, int attackDamage, float attackSpeed) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets the extra modifiers; every other slot returns the parent's map
        // unchanged.
        if (slot != class_1304.field_6173) {
            return super.method_7844(slot);
        } else {
            if (attributes != null) {
                return attributes;
            } else {
                // Starts from a copy of the parent's modifiers and adds four entries: 50.0 to
                // eternal_attributes:death, and 20.0 each to FROST, eternal_attributes:blood and
                // eternal_attributes:unholy. Each uses its own fixed UUID and operation
                // field_6328.
                Multimap<class_1320, class_1322> modifiers = HashMultimap.create(super.method_7844(slot));
                // Add Eternal Attributes DEATH attribute modifier
                modifiers.put(class_7923.field_41190.method_10223(new class_2960("eternal_attributes:death")),
                        new class_1322(UUID.fromString("b03289bd-de2a-4b57-b148-fe5254cf224b"),
                                "AApocalypse Death Modifier", 50.0, class_1322.class_1323.field_6328));
                // Add FROST spell power attribute modifier
                modifiers.put(SpellSchools.FROST.attribute,
                        new class_1322(UUID.fromString("b03289bd-de2a-4b57-b148-fe5254cf221a"),
                                "Apocalypse Frost Modifier", 20.0, class_1322.class_1323.field_6328));
                
                // Add BLOOD spell power attribute modifier
                modifiers.put(class_7923.field_41190.method_10223(new class_2960("eternal_attributes:blood")),
                        new class_1322(UUID.fromString("b03289bd-de2a-4b57-b148-fe5254cf221b"),
                                "Apocalypse Blood Modifier", 20.0, class_1322.class_1323.field_6328));

                // Add UNHOLY spell power attribute modifier
                modifiers.put(class_7923.field_41190.method_10223(new class_2960("eternal_attributes:unholy")),
                        new class_1322(UUID.fromString("b03289bd-de2a-4b57-b148-fe5254cf222a"),
                                "Apocalypse Unholy Modifier", 20.0, class_1322.class_1323.field_6328));
             
                attributes = modifiers;
                return attributes;
            }
        }
    }

    @Override
    public void method_7851(class_1799 itemStack, class_1937 world, List<class_2561> tooltip, class_1836 tooltipContext) {
        class_2583 TEXT = class_2583.field_24360.method_10977(class_124.field_1080);
        // getGradient ignores its stack argument, so passing null is fine; its two colors bound
        // the gradient.
        class_5250 ARTIFACT = TextAPI.Styles.getGradient(
                class_2561.method_43471("item.prominent.ability.apocalypse.artifact"),
                1, 
                this.getGradient(null)[0], 
                this.getGradient(null)[1],
                2.0F
        );
        class_5250 ARTIFACT_TYPE = ARTIFACT.method_10862(ARTIFACT.method_10866().method_30938(true));
        class_2583 LORE = class_2583.field_24360.method_10977(class_124.field_1065).method_10978(true);

        // The header line joins a prefix glyph, the styled artifact label and the power text
        // looked up under "apocalypse".
        tooltip.add(
            class_2561.method_43470("\uf933 ")
                .method_10852(ARTIFACT_TYPE)
                .method_10852(ClientArtifactHolder.getPowerText("apocalypse"))
        );
        tooltip.add(class_2561.method_43470(" "));

        tooltip.add(class_2561.method_43471("item.prominent.ability.apocalypse.lore").method_10862(LORE));
        tooltip.add(class_2561.method_43470(" "));
        
        tooltip.add(class_2561.method_43471("item.prominent.ability.frostmourne.casting_info").method_10862(TEXT));
        // The parent's tooltip lines are appended after this item's own lines.
        super.method_7851(itemStack, world, tooltip, tooltipContext);
    }

    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        // When method_8608 is false and the crafter's UUID is not the fixed one, the stack count
        // drops to 0. The early return then skips Soulbound.onCraft and the parent's handling.
        if (!world.method_8608() && !player.method_5667().equals(UUID.fromString("e19c70bf-6b43-4345-acce-1891f6b71aae"))) {
            stack.method_7939(0);
            return;
        }
        
        Soulbound.onCraft(stack, world, player);
        super.method_7843(stack, world, player);
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 material) {
        // Accepts only ENCASED_REMNANT as the material stack.
        return material.method_7909() == ItemRegistry.ENCASED_REMNANT;
    }
    
    @Override
    public int[] getGradient(class_1799 stack) {
        return new int[] {
                0x507694, 0x5C5094
        };
    }
    
    /**
     * Returns the HCK_FROSTMOURNE stat id for this artifact.
     */
    @Override
    public class_2960 getHckStat() {
        return StatRegistry.HCK_FROSTMOURNE;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs on every call while method_8608 is false; the parent method is never called from
        // here.
        if (!world.method_8608()) {
            if (entity instanceof class_1657 player) {
                // A holding player with any other UUID has the stack set to 0. Non-player entities
                // leave the stack untouched.
                if (!player.method_5667().equals(UUID.fromString("e19c70bf-6b43-4345-acce-1891f6b71aae"))) {
                    stack.method_7939(0);
                }
            }
        }
    }
}
