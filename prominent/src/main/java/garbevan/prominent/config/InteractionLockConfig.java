package garbevan.prominent.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * config/prominent/interaction_lock.json: which dimensions lock survival interactions and what
 * stays allowed there.
 */
public class InteractionLockConfig {
    public List<String> locked_dimensions = new ArrayList<>(List.of("prominent:vaaz_past", "prominent:vaaz_present"));
    public List<String> interactable_entities = new ArrayList<>();
    public List<String> interactable_blocks = new ArrayList<>();
    public List<String> usable_items = new ArrayList<>();
    /**
     * Item id to the experience level needed to use it.
     */
    public Map<String, Integer> item_levels = new TreeMap<>();

    public static InteractionLockConfig load() {
        InteractionLockConfig config = JsonConfigFile.load("interaction_lock.json", InteractionLockConfig.class, new InteractionLockConfig());
        // Entries written as null in the file read as empty.
        if (config.locked_dimensions == null) config.locked_dimensions = new ArrayList<>();
        if (config.interactable_entities == null) config.interactable_entities = new ArrayList<>();
        if (config.interactable_blocks == null) config.interactable_blocks = new ArrayList<>();
        if (config.usable_items == null) config.usable_items = new ArrayList<>();
        if (config.item_levels == null) config.item_levels = new TreeMap<>();
        return config;
    }
}
