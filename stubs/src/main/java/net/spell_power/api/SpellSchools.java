// Stand-in for Spell Power's SpellSchools: each school's attribute registered as spell_power:<name>.
package net.spell_power.api;

public final class SpellSchools {
    public static final SpellSchool FROST = new SpellSchool("frost");
}
