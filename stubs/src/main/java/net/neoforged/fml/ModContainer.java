// Stand-in: NeoForge, one object per extension point.
package net.neoforged.fml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    public final String modId;
    public final Map<ModConfig.Type, ModConfigSpec> configs = new ConcurrentHashMap<>();
    public final Map<Class<?>, Object> extensions = new ConcurrentHashMap<>();

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        if (extensions.putIfAbsent(point, extension) != null) throw new IllegalStateException(modId + " has one already");
    }
}
