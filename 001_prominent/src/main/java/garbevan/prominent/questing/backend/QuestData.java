package garbevan.prominent.questing.backend;

import java.util.ArrayList;
import java.util.List;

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
        return objectives;
    }

    public Target getTarget() {
        return target;
    }

    public Ping getPing() {
        return ping;
    }
}
