// Stand-in: NeoForge; the mods named in the setting neoforge.mods.
package net.neoforged.fml;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> containers = new ConcurrentHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        if (!List.of(System.getProperty("neoforge.mods", "").split(",")).contains(modId)) return Optional.empty();
        return Optional.of(containers.computeIfAbsent(modId, ModContainer::new));
    }
}
