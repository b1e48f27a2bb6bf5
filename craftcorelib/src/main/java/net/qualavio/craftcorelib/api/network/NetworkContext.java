/*
 * Given to payload handlers for queueing tasks, checking the side, reaching the server player and
 * replying.
 */
package net.qualavio.craftcorelib.api.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public interface NetworkContext {
    void enqueue(Runnable task);
    boolean isServer();
    ServerPlayer serverPlayer();
    void reply(CustomPacketPayload packet);
}
