// Stand-in: Minecraft; a serializer's network id is its index.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;

public class EntityDataSerializers {
    private static final List<EntityDataSerializer<?>> SERIALIZERS = new ArrayList<>();

    public static void registerSerializer(EntityDataSerializer<?> serializer) {
        SERIALIZERS.add(serializer);
    }
}
