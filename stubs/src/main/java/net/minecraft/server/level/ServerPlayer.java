// Stand-in: Minecraft; the client builds its menu from the extra data, through the menu type.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public AbstractContainerMenu clientMenu;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server) {
        this.server = server;
    }

    public void openMenu(MenuProvider provider) {
        openMenu(provider, buf -> {});
    }

    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        int id = ++containerCounter;
        AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        extraData.accept(buf);
        if (provider instanceof ExtendedScreenHandlerFactory<?> f && menu.getType() instanceof ExtendedScreenHandlerType<?, ?> t) {
            ((StreamCodec) t.getStreamCodec()).encode(buf, f.getScreenOpeningData(this));
        }
        // The client's menu is built here at once from the buffer, where Minecraft sends the data
        // in a packet.
        clientMenu = menu.getType().create(id, getInventory(), buf);
    }
}
