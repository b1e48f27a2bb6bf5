// Stand-in: Minecraft's client, joined to its integrated server.
package net.minecraft.client;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.thread.BlockableEventLoop;

public class Minecraft extends BlockableEventLoop {
    private static final Minecraft INSTANCE = new Minecraft();
    private final MinecraftServer server = new MinecraftServer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Never null here; Minecraft gives null outside singleplayer.
     */
    public MinecraftServer getSingleplayerServer() {
        return server;
    }
}
