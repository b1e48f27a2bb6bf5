/*
 * Binds one entity data serializer to an id through the platform registry service: it matches only
 * that service's serializer registry, and on creation it builds the serializer from the supplier,
 * registers it under the id and keeps it as the instance.
 */
package net.qualavio.craftcorelib.api.registry;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.resources.ResourceLocation;
import net.qualavio.craftcorelib.platform.Services;

public class EntityDataSerializersRegistry<T> extends ObjectRegistries<EntityDataSerializer<T>> {

    public EntityDataSerializersRegistry(ResourceLocation id, Supplier<EntityDataSerializer<T>> supplier) {
        super(null, id, supplier);
    }

    @Override
    protected boolean matches(Registry<?> r) {
        // Compares by reference, so only the exact registry object the service returns counts as a
        // match.
        return r == Services.REGISTRIES.entityDataSerializerRegistry();
    }

    @Override
    protected EntityDataSerializer<T> create() {
        this.instance = supplier.get();
        Services.REGISTRIES.registerEntityDataSerializer(this.id, this.instance);
        return this.instance;
    }
}
