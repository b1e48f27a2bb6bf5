// Stand-in: Fabric Loader, answered from settings that a run sets.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        // This path stays relative unless set, while Fabric gives an absolute path.
        return Path.of(System.getProperty("fabric.configDir", "config"));
    }

    public boolean isModLoaded(String id) {
        return List.of(System.getProperty("fabric.mods", "").split(",")).contains(id);
    }

    public EnvType getEnvironmentType() {
        return EnvType.valueOf(System.getProperty("fabric.env", "CLIENT"));
    }
}
