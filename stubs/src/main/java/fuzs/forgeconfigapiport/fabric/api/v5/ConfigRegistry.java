// Stand-in: Forge Config API Port, one spec per mod id and type.
package fuzs.forgeconfigapiport.fabric.api.v5;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();
    public final Map<String, ModConfigSpec> specs = new ConcurrentHashMap<>();

    public void register(String modId, ModConfig.Type type, ModConfigSpec spec) {
        specs.put(modId + "-" + type, spec);
    }
}
