// Stand-in: Minecraft's server, with one player, the joined client's.
package net.minecraft.server;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.thread.BlockableEventLoop;

public class MinecraftServer extends BlockableEventLoop {
    public final ServerPlayer player = new ServerPlayer(this);
}
