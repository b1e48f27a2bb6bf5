// Stand-in: Fabric API, one per direction. send is the wire: the payload is encoded and decoded
// with its type's codec and handed to the other side's receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new ConcurrentHashMap<>();
    private final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> receivers = new ConcurrentHashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        // Registering a type twice replaces its codec, where Fabric refuses a type already
        // registered.
        codecs.put(type, codec);
    }

    public boolean receiver(CustomPacketPayload.Type<?> type, Consumer<CustomPacketPayload> receiver) {
        return receivers.put(type, receiver) == null;
    }

    public void send(CustomPacketPayload payload) {
        var codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codecs.get(payload.type());
        if (codec == null) throw new IllegalArgumentException(payload.type().id() + " is not registered for this direction");
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        codec.encode(buf, payload);
        receivers.getOrDefault(payload.type(), p -> {}).accept(codec.decode(buf));
    }
}
