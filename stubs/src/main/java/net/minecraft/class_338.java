// Stand-in for Minecraft 1.20.1 ChatHud (class_338): only what the mods call; keeps its lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private final List<class_2561> lines = new ArrayList<>();

    public void method_1812(class_2561 message) {
        lines.add(message);
    }

    /** Host-only: the lines added, oldest first. */
    public List<class_2561> lines() {
        return lines;
    }
}
