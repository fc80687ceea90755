// Stand-in for Pufferfish's Skills Category: only what the mods call.
package net.puffish.skillsmod.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class Category {
    private final Map<String, Skill> skills = new LinkedHashMap<>();

    Category(List<String> skillIds) {
        for (String skillId : skillIds) {
            skills.put(skillId, new Skill());
        }
    }

    public Optional<Skill> getSkill(String id) {
        return Optional.ofNullable(skills.get(id));
    }
}
