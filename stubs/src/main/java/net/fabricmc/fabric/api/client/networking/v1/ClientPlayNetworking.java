// Stand-in: Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // Registering a type twice replaces the first handler and returns false, where Fabric
        // keeps the first.
        return PayloadTypeRegistry.playS2C().receiver(type, p -> handler.receive((T) p, new Context(Minecraft.getInstance(), ClientPlayNetworking::send)));
    }

    public static void send(CustomPacketPayload payload) {
        PayloadTypeRegistry.playC2S().send(payload);
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client, PacketSender responseSender) {
    }
}
