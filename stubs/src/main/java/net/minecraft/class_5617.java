// Stand-in for Minecraft 1.20.1 EntityRendererFactory (class_5617): only what the mods call.
package net.minecraft;

/**
 * The game's factory also declares a create method, and its context carries more renderers than
 * these two.
 */
public interface class_5617<T extends class_1297> {
    final class class_5618 {
        private final class_898 dispatcher;
        private final class_327 textRenderer;

        public class_5618(class_898 dispatcher, class_327 textRenderer) {
            this.dispatcher = dispatcher;
            this.textRenderer = textRenderer;
        }

        public class_898 dispatcher() {
            return dispatcher;
        }

        public class_327 textRenderer() {
            return textRenderer;
        }
    }
}
