/*
 * Fabric versions of the platform factories. Block entity and plain menu types are built directly.
 * A menu with extra data uses ExtendedScreenHandlerType, which sends a BlockPos with
 * BlockPos.STREAM_CODEC; on the receiving side the position is written into a fresh
 * FriendlyByteBuf, so the caller's three-argument factory reads it as if from a packet.
 * openMenuData supplies that position through ExtendedScreenHandlerFactory. Serializers are added
 * both to the local SERIALIZERS registry and to the game's serializer list.
 */
package net.qualavio.craftcorelib.platform;

import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.qualavio.craftcorelib.platform.services.IRegistriesHelper;

import org.apache.commons.lang3.function.TriFunction;

/** Fabric 注册管理器. */
public class FabricRegistriesHelper implements IRegistriesHelper {
    /** Fabric has no serializer registry of its own, so the ids are kept here. */
    private static final Registry<EntityDataSerializer<?>> SERIALIZERS = new MappedRegistry<>();

    @Override
    public <T extends BlockEntity> BlockEntityType<T> createBlockEntity(BiFunction<BlockPos, BlockState, T> factory, Supplier<Block[]> blocks) {
        // The block supplier is called here, once. Set.of throws on a duplicate or null block.
        return new BlockEntityType<>(factory::apply, Set.of(blocks.get()));
    }

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> createMenu(BiFunction<Integer, Inventory, T> function) {
        // The method reference adapts the BiFunction to MenuType's factory, boxing the int
        // container id.
        return new MenuType<>(function::apply);
    }

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> createMenuData(
            TriFunction<Integer, Inventory, FriendlyByteBuf, T> function) {
        // The buffer holds only the position, so the factory must read exactly one BlockPos. In
        // the example it reads back (4, 64, -2).
        return new ExtendedScreenHandlerType<>(
                (id, inventory, pos) -> function.apply(id, inventory, new FriendlyByteBuf().writeBlockPos(pos)),
                BlockPos.STREAM_CODEC);
    }

    @Override
    public <T> void registerEntityDataSerializer(ResourceLocation id, EntityDataSerializer<T> serializer) {
        // Keeps the id lookup that entityDataSerializerRegistry exposes.
        Registry.register(SERIALIZERS, id, serializer);
        // Adds the serializer to the game's own serializer list, which is separate from the id
        // registry above.
        EntityDataSerializers.registerSerializer(serializer);
    }

    @Override
    public Registry<?> entityDataSerializerRegistry() {
        // Always the same static object, which meets the interface's identity requirement.
        return SERIALIZERS;
    }

    @Override
    public void openMenuData(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        player.openMenu(new ExtendedScreenHandlerFactory<BlockPos>() {
            @Override
            public BlockPos getScreenOpeningData(ServerPlayer serverPlayer) {
                // This position travels to the client and becomes the buffer contents passed to
                // the createMenuData factory.
                return pos;
            }

            @Override
            public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player p) {
                // Server-side menu; this comes straight from the provider and does not touch the
                // buffer.
                return provider.createMenu(containerId, inventory, p);
            }
        });
    }
}
