/*
 * Typed view over one player's compound for one quest. It holds active, completed and phase values
 * at the top level, plus nested flags, objectives, timers and sequences compounds, each created
 * the first time it is touched. Setters write straight into the live compound shared with the
 * questing state. None of them call save(), so a caller calls save() after the changes it wants
 * flagged on the shared state.
 */
package garbevan.prominent.api.questing;

import net.minecraft.class_18;
import net.minecraft.class_2487;

/**
 * One player's state in one quest: a compound inside the questing PersistentState.
 */
public class QuestProgress {
    private final class_2487 nbt;
    private final class_18 state;

    QuestProgress(class_2487 nbt, class_18 state) {
        this.nbt = nbt;
        this.state = state;
    }

    /**
     * Returns the compound under the key. When no compound of that type is present, a new empty
     * one is put there first, so reads on an untouched quest give defaults such as false or 0
     * instead of failing.
     */
    static class_2487 child(class_2487 parent, String key) {
        if (!parent.method_10573(key, 10)) {
            parent.method_10566(key, new class_2487());
        }
        return parent.method_10562(key);
    }

    public boolean isActive() {
        return nbt.method_10577("active");
    }

    void setActive(boolean active) {
        nbt.method_10556("active", active);
    }

    public boolean isCompleted() {
        return nbt.method_10577("completed");
    }

    /**
     * A phase never set reads as 0.
     */
    public int getPhase() {
        return nbt.method_10550("phase");
    }

    public void setPhase(int phase) {
        nbt.method_10569("phase", phase);
    }

    public boolean getFlag(String flag) {
        return child(nbt, "flags").method_10577(flag);
    }

    public void setFlag(String flag, boolean value) {
        child(nbt, "flags").method_10556(flag, value);
    }

    public boolean isObjectiveCompleted(String objective) {
        return child(nbt, "objectives").method_10577(objective);
    }

    public void completeObjective(String objective) {
        setObjectiveCompleted(objective, true);
    }

    public void setObjectiveCompleted(String objective, boolean completed) {
        child(nbt, "objectives").method_10556(objective, completed);
    }

    public void setTimer(String timer, int ticks) {
        child(nbt, "timers").method_10569(timer, ticks);
    }

    public boolean hasTimer(String timer) {
        return child(nbt, "timers").method_10545(timer);
    }

    public void clearTimer(String timer) {
        child(nbt, "timers").method_10551(timer);
    }

    /**
     * Counts the timer down by one; at zero it is removed and this answers true, as does an
     * absent timer.
     */
    public boolean tickTimer(String timer) {
        // With the timer set to 3, successive calls answer false, false, then true and remove it.
        // A timer set to 1 or 0, or never set (read as 0, so left is -1), answers true on the
        // first call.
        class_2487 timers = child(nbt, "timers");
        int left = timers.method_10550(timer) - 1;
        if (left <= 0) {
            timers.method_10551(timer);
            return true;
        }
        timers.method_10569(timer, left);
        return false;
    }

    /**
     * The live compound kept under the key, for DialogueManager's states.
     */
    public class_2487 getSequence(String key) {
        return child(child(nbt, "sequences"), key);
    }

    public void clearSequence(String key) {
        child(nbt, "sequences").method_10551(key);
    }

    /**
     * Only the two status values change; phase, flags, objectives, timers and sequences stay in
     * place, and nothing is saved here.
     */
    public void finish() {
        setActive(false);
        nbt.method_10556("completed", true);
    }

    /**
     * Flags the shared questing state object; the compound itself was already changed in place by
     * the setters.
     */
    public void save() {
        state.method_80();
    }
}
