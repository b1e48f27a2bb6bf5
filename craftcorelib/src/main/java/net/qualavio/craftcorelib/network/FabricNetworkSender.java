/*
 * Fabric's NetworkSender: client-to-server sends go to ClientPlayNetworking and server-to-player
 * sends go to ServerPlayNetworking.
 */
package net.qualavio.craftcorelib.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.qualavio.craftcorelib.api.network.NetworkSender;

public class FabricNetworkSender implements NetworkSender {
    @Override
    public void sendToServer(CustomPacketPayload payload) {
        // The payload type must be registered for client-to-server use. The test expects
        // IllegalArgumentException for the S2C-only NOTICE.
        ClientPlayNetworking.send(payload);
    }

    @Override
    public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        ServerPlayNetworking.send(player, payload);
    }
}
