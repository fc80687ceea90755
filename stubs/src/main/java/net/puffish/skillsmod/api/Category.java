// Stand-in for Pufferfish's Skills Category: only what the mods call.
package net.puffish.skillsmod.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2960;

public class Category {
    private final class_2960 id;
    private final Map<String, Skill> skills = new LinkedHashMap<>();

    Category(class_2960 id, List<String> skillIds) {
        this.id = id;
        for (String skillId : skillIds) {
            skills.put(skillId, new Skill(this, skillId));
        }
    }

    public class_2960 getId() {
        return id;
    }

    public Optional<Skill> getSkill(String id) {
        return Optional.ofNullable(skills.get(id));
    }
}
