// Stand-in: Fabric API; the one player is the joined client's.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        ServerPlayer player = Minecraft.getInstance().getSingleplayerServer().player;
        return PayloadTypeRegistry.playC2S().receiver(type, p -> handler.receive((T) p, new Context(player.server, player, r -> send(player, r))));
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        // player is ignored: every payload goes to the one client receiver, where Fabric sends to
        // that player only.
        PayloadTypeRegistry.playS2C().send(payload);
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, ServerPlayer player, PacketSender responseSender) {
    }
}
