// Stand-in: Forge Config API Port, one factory per mod id.
package fuzs.forgeconfigapiport.fabric.api.v5.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import net.minecraft.client.gui.screens.Screen;

public final class ConfigScreenFactoryRegistry {
    public static final ConfigScreenFactoryRegistry INSTANCE = new ConfigScreenFactoryRegistry();
    public final Map<String, BiFunction<String, Screen, Screen>> factories = new ConcurrentHashMap<>();

    public void register(String modId, BiFunction<String, Screen, Screen> factory) {
        if (factories.putIfAbsent(modId, factory) != null) throw new IllegalStateException(modId + " has one already");
    }
}
