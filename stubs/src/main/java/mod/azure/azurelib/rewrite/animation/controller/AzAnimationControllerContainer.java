// Stand-in for AzureLib's AzAnimationControllerContainer: only what the mods call.
package mod.azure.azurelib.rewrite.animation.controller;

import java.util.LinkedHashMap;
import java.util.Map;

public class AzAnimationControllerContainer<T> {
    private final Map<String, AzAnimationController<T>> controllers = new LinkedHashMap<>();

    public void add(AzAnimationController<T> controller) {
        controllers.put(controller.name, controller);
    }

    public AzAnimationController<T> get(String name) {
        return controllers.get(name);
    }
}
