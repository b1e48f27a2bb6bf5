/*
 * Platform hook that registers a payload type with its codec, its allowed direction, and separate
 * handlers for receipt on the client and on the server.
 */
package net.qualavio.craftcorelib.api.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface NetworkRegistrar {
    <T extends CustomPacketPayload> void register(
            CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            NetworkDirection direction,
            PayloadHandler<T> clientHandler,
            PayloadHandler<T> serverHandler
    );
}
