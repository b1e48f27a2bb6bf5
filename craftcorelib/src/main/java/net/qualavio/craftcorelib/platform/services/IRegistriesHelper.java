/*
 * Platform contract for building block entity and menu types, registering entity data serializers,
 * and opening a menu that carries a block position. The Fabric and NeoForge helpers each implement
 * it, and callers reach it through Services.REGISTRIES. In both implementations, the buffer that
 * createMenuData's factory reads holds exactly what openMenuData wrote: one BlockPos.
 */
package net.qualavio.craftcorelib.platform.services;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.commons.lang3.function.TriFunction;

/** 注册管理器. */
public interface IRegistriesHelper {
    /** 创建方块实体类型. */
    default <T extends BlockEntity> BlockEntityType<T> create(BiFunction<BlockPos, BlockState, T> function,
                                                              Supplier<Block[]> bind) {
        // Just delegates; the block supplier is passed on unevaluated, so the implementation
        // decides when the blocks are made.
        return createBlockEntity(function, bind);
    }

    <T extends BlockEntity> BlockEntityType<T> createBlockEntity(BiFunction<BlockPos, BlockState, T> factory, Supplier<Block[]> blocks);

    /** 创建菜单类型. */
    <T extends AbstractContainerMenu> MenuType<T> createMenu(BiFunction<Integer, Inventory, T> function);

    /** 创建带额外数据的菜单类型. */
    <T extends AbstractContainerMenu> MenuType<T> createMenuData(
            TriFunction<Integer, Inventory, FriendlyByteBuf, T> function);

    <T> void registerEntityDataSerializer(ResourceLocation id, EntityDataSerializer<T> serializer);

    /**
     * EntityDataSerializersRegistry.matches compares against this by identity, so every call must
     * return the same registry object.
     */
    Registry<?> entityDataSerializerRegistry();

    /**
     * 打开菜单.
     * Opens the menu for player, passing a block position as the extra data.
     */
    void openMenuData(ServerPlayer player, MenuProvider provider, BlockPos pos);
}
