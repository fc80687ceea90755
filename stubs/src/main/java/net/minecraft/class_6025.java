// Stand-in for Minecraft 1.20.1 Tameable (class_6025): only what the mods call.
package net.minecraft;

import java.util.UUID;

public interface class_6025 extends class_8046 {
    UUID method_6139();
}
