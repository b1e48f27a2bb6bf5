/*
 * Static entry point for sending payloads; both send methods forward to the NetworkSender most
 * recently given to setSender.
 */
package net.qualavio.craftcorelib.api.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/** 发送网络包; the platform sets the sender at its start. */
public final class Network {
    private static NetworkSender sender;

    public static void setSender(NetworkSender networkSender) {
        sender = networkSender;
    }

    /**
     * sender starts null, so a send before setSender throws NullPointerException.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        sender.sendToServer(payload);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        sender.sendToPlayer(player, payload);
    }
}
