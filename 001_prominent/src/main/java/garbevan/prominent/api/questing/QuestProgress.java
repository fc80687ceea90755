package garbevan.prominent.api.questing;

/**
 * One player's state in one quest.
 */
public class QuestProgress {
    public boolean isActive() {
        return false;
    }

    public boolean isCompleted() {
        return false;
    }

    public int getPhase() {
        return 0;
    }

    public void setPhase(int phase) {
    }

    public boolean getFlag(String flag) {
        return false;
    }

    public void setFlag(String flag, boolean value) {
    }

    public boolean isObjectiveCompleted(String objective) {
        return false;
    }

    public void completeObjective(String objective) {
    }

    public void setObjectiveCompleted(String objective, boolean completed) {
    }

    public void setTimer(String timer, int ticks) {
    }

    public boolean hasTimer(String timer) {
        return false;
    }

    public void clearTimer(String timer) {
    }

    public boolean tickTimer(String timer) {
        return true;
    }

    public void clearSequence(String key) {
    }

    public void finish() {
    }

    public void save() {
    }
}
