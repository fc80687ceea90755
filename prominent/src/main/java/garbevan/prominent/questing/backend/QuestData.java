/*
 * Holds the HUD state of one quest and copies it through a packet buffer. write emits the title,
 * the objective count and each objective, then a presence flag before each of the optional target
 * and ping. read consumes the same fields in the same order to rebuild the quest. Objectives keep
 * insertion order, and target and ping stay null until set.
 */
package garbevan.prominent.questing.backend;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2561;

/**
 * What the client's quest HUD shows: a title, objectives, and an optional target and ping.
 */
public final class QuestData {
    public record Objective(class_2561 text, boolean done) {
    }

    public record Target(double x, double y, double z, String dimension) {
    }

    public record Ping(double x, double y, double z, String dimension, String icon) {
    }

    private final class_2561 title;
    private final List<Objective> objectives = new ArrayList<>();
    private Target target;
    private Ping ping;

    public QuestData(class_2561 title) {
        this.title = title;
    }

    public void addObjective(Objective objective) {
        objectives.add(objective);
    }

    public void setTarget(double x, double y, double z, String dimension) {
        target = new Target(x, y, z, dimension);
    }

    public void setPing(double x, double y, double z, String dimension, String icon) {
        ping = new Ping(x, y, z, dimension, icon);
    }

    public class_2561 getTitle() {
        return title;
    }

    public List<Objective> getObjectives() {
        // Returns the live list, so a caller that changes it changes this quest.
        return objectives;
    }

    public Target getTarget() {
        return target;
    }

    public Ping getPing() {
        return ping;
    }

    public void write(class_2540 buf) {
        buf.method_10805(title);
        // This count becomes the loop bound in read, so any change to the field order here must be
        // made there too.
        buf.method_10804(objectives.size());
        for (Objective objective : objectives) {
            buf.method_10805(objective.text());
            buf.writeBoolean(objective.done());
        }
        // A boolean comes before each optional record, so read knows whether fields follow; with
        // no target, only false is written.
        buf.writeBoolean(target != null);
        if (target != null) {
            buf.writeDouble(target.x()).writeDouble(target.y()).writeDouble(target.z()).method_10814(target.dimension());
        }
        buf.writeBoolean(ping != null);
        if (ping != null) {
            buf.writeDouble(ping.x()).writeDouble(ping.y()).writeDouble(ping.z()).method_10814(ping.dimension()).method_10814(ping.icon());
        }
    }

    public static QuestData read(class_2540 buf) {
        QuestData quest = new QuestData(buf.method_10808());
        // Counts down from the sent size; a size of 0 adds no objectives.
        for (int i = buf.method_10816(); i > 0; i--) {
            quest.addObjective(new Objective(buf.method_10808(), buf.readBoolean()));
        }
        if (buf.readBoolean()) {
            // Java evaluates arguments left to right, so the three doubles come back as x, y and
            // z, in the order write wrote them.
            quest.setTarget(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.method_19772());
        }
        if (buf.readBoolean()) {
            quest.setPing(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.method_19772(), buf.method_19772());
        }
        return quest;
    }
}
