// Stand-in: Minecraft, each id once.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final Map<ResourceLocation, T> values = new ConcurrentHashMap<>();

    @Override
    public T getValue(ResourceLocation id) {
        return values.get(id);
    }

    @Override
    public void add(ResourceLocation id, T value) {
        // Never frozen here, while Minecraft throws on adds once frozen.
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
    }
}
