// Stand-in for FTB Quests' QuestObjectBase: only what the mods call.
package dev.ftb.mods.ftbquests.quest;

import java.util.Optional;

import net.minecraft.class_2561;

public abstract class QuestObjectBase {
    public final BaseQuestFile file;
    public long id;
    public String rawTitle = "";

    protected QuestObjectBase(BaseQuestFile file, long id) {
        this.file = file;
        this.id = id;
        if (file != null) {
            file.objects.put(id, this);
        }
    }

    public long getId() {
        return id;
    }

    public class_2561 getTitle() {
        return rawTitle.isEmpty()
                ? class_2561.method_43471("ftbquests." + getClass().getSimpleName().toLowerCase())
                : class_2561.method_43470(rawTitle);
    }

    public static Optional<Long> parseHexId(String id) {
        String s = id.startsWith("#") ? id.substring(1) : id;
        if (s.isEmpty() || s.length() > 16) {
            return Optional.empty();
        }
        try {
            return Optional.of(Long.parseUnsignedLong(s, 16));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }
}
