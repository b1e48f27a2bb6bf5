/*
 * NeoForge versions of the platform factories. Block entity and plain menu types are built the
 * same way as on Fabric. A menu with extra data uses IContainerFactory, which gives the caller's
 * factory the raw buffer. openMenuData writes just the block position into that buffer, so both
 * ends agree on a single BlockPos. Serializers go into NeoForge's own serializer registry, which
 * is also the fixed object returned for identity checks.
 */
package net.qualavio.craftcorelib.platform;

import java.util.Set;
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
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.qualavio.craftcorelib.platform.services.IRegistriesHelper;

import org.apache.commons.lang3.function.TriFunction;

/** NeoForge 注册管理器. */
public class NeoForgeRegistriesHelper implements IRegistriesHelper {
    @Override
    public <T extends BlockEntity> BlockEntityType<T> createBlockEntity(BiFunction<BlockPos, BlockState, T> factory, Supplier<Block[]> blocks) {
        // The block supplier is called once here, and Set.of throws on a duplicate or null block.
        return new BlockEntityType<>(factory::apply, Set.of(blocks.get()));
    }

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> createMenu(BiFunction<Integer, Inventory, T> function) {
        return new MenuType<>(function::apply);
    }

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> createMenuData(
            TriFunction<Integer, Inventory, FriendlyByteBuf, T> function) {
        // The cast makes the method reference an IContainerFactory, whose three-argument create
        // receives the id, the inventory and the received buffer.
        return new MenuType<>((IContainerFactory<T>) function::apply);
    }

    @Override
    public <T> void registerEntityDataSerializer(ResourceLocation id, EntityDataSerializer<T> serializer) {
        // Only NeoForge's registry is used here; unlike on Fabric, there is no separate call to
        // add to the game's serializer list.
        Registry.register(NeoForgeRegistries.ENTITY_DATA_SERIALIZERS, id, serializer);
    }

    @Override
    public Registry<?> entityDataSerializerRegistry() {
        // A single static registry object, so every call returns the same identity.
        return NeoForgeRegistries.ENTITY_DATA_SERIALIZERS;
    }

    @Override
    public void openMenuData(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // The writer puts only pos into the buffer, and the client's factory reads it back with
        // readBlockPos.
        player.openMenu(provider, buf -> buf.writeBlockPos(pos));
    }
}
