/*
 * Registers each payload with Fabric networking for the directions it travels, and wraps Fabric's
 * receiver context in a NetworkContext record. A direction other than S2C registers a
 * client-to-server codec and a server receiver. A direction other than C2S registers a
 * server-to-client codec and, only in a client environment, a client receiver. The record's
 * enqueue runs a task on the executor it was given, which is the server or the client. Its reply
 * answers through Fabric's response sender for the packet that was received.
 */
package net.qualavio.craftcorelib.network;

import java.util.concurrent.Executor;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.qualavio.craftcorelib.api.network.NetworkContext;
import net.qualavio.craftcorelib.api.network.NetworkDirection;
import net.qualavio.craftcorelib.api.network.NetworkRegistrar;
import net.qualavio.craftcorelib.api.network.PayloadHandler;

/** Each payload's codec per direction, and a receiver on each side it goes to. */
public class FabricNetworkRegistrar implements NetworkRegistrar {
    @Override
    public <T extends CustomPacketPayload> void register(
            CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            NetworkDirection direction,
            PayloadHandler<T> clientHandler,
            PayloadHandler<T> serverHandler) {
        // Covers C2S and BOTH; an S2C-only payload gets no server receiver, so its null server
        // handler is never called.
        if (direction != NetworkDirection.S2C) {
            PayloadTypeRegistry.playC2S().register(type, codec);
            // MinecraftServer serves as the executor, so enqueued work runs on the server thread.
            // The sending player goes into the context.
            ServerPlayNetworking.registerGlobalReceiver(type, (payload, ctx) ->
                    serverHandler.handle(payload, new Context(true, ctx.player(), ctx.server(), ctx.responseSender())));
        }
        if (direction != NetworkDirection.C2S) {
            // Registered even on a dedicated server, because the server needs the codec to encode
            // what it sends.
            PayloadTypeRegistry.playS2C().register(type, codec);
            // Client classes are absent on a dedicated server.
            if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
                // Client context: isServer is false, no server player, and the client instance as
                // the executor.
                ClientPlayNetworking.registerGlobalReceiver(type, (payload, ctx) ->
                        clientHandler.handle(payload, new Context(false, null, ctx.client(), ctx.responseSender())));
            }
        }
    }

    /**
     * Record components supply the accessors the handlers call, such as isServer() and
     * serverPlayer().
     */
    private record Context(boolean isServer, ServerPlayer serverPlayer, Executor mainThread, PacketSender sender)
            implements NetworkContext {
        @Override
        public void enqueue(Runnable task) {
            // Runs later on that thread, not inline in the network callback.
            mainThread.execute(task);
        }

        @Override
        public void reply(CustomPacketPayload packet) {
            // Goes back over the connection the received packet came from.
            sender.sendPacket(packet);
        }
    }
}
