/*
 * Platform-independent half of the example. It defines a config spec, makes serializer entries,
 * and builds and opens block entity and menu types through Services.REGISTRIES. Each helper
 * reports through say into SAID, which the host returns as its transcript. The host calls these
 * helpers in a fixed order, so the registries and config handling are ready before each use.
 */
package net.qualavio.craftcorelib.example;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.qualavio.craftcorelib.api.config.ConfigBuilder;
import net.qualavio.craftcorelib.api.config.ConfigType;
import net.qualavio.craftcorelib.api.config.ConfigValue;
import net.qualavio.craftcorelib.api.registry.EntityDataSerializersRegistry;
import net.qualavio.craftcorelib.platform.Services;

/** The example mod's common code, the same on Fabric and NeoForge. */
public final class ExampleMod {
    /**
     * Shared transcript; each say adds one line, and tests match substrings of it.
     */
    static final StringBuilder SAID = new StringBuilder();
    /**
     * Static so each factory lambda can name the type being built; the field is read only when the
     * factory runs, after it has been assigned.
     */
    static BlockEntityType<BlockEntity> blockEntity;
    static MenuType<Menu> plainMenu;
    static MenuType<Menu> dataMenu;

    enum Mode { FAST, SAFE }

    /** A category with a comment, an int with a range, a double, an enum and a string. */
    record Settings(ConfigValue<Integer> count, ConfigValue<Mode> mode) {
        static Settings build(String modId, ConfigType type) {
            // The comment attaches to the next definition, so "General settings" labels the
            // general category.
            ConfigBuilder builder = new ConfigBuilder(modId, type).comment("General settings").start("general");
            // speed and name are defined for the file but not kept, so only count and mode are
            // returned.
            builder.defineDouble("speed", 1.5, 0, 4);
            builder.defineString("name", "steve");
            // count: default 5, allowed 0 to 10, labelled "Items per batch". mode defaults to FAST
            // out of FAST and SAFE.
            Settings settings = new Settings(builder.comment("Items per batch").defineInt("count", 5, 0, 10), builder.defineEnum("mode", Mode.FAST));
            // end closes general before build. Until the platform binds them, get yields the
            // default and set has no setter.
            builder.end().build();
            return settings;
        }
    }

    static class Menu extends AbstractContainerMenu {
        final BlockPos pos;

        /**
         * pos is null for the plain menu, and the block position for the data menu.
         */
        Menu(MenuType<?> type, int containerId, BlockPos pos) {
            super(type, containerId);
            this.pos = pos;
        }
    }

    static void say(Object line) {
        SAID.append(line).append('\n');
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("example", path);
    }

    static EntityDataSerializersRegistry<String> serializer(String path) {
        // Each call makes a new entry with its own serializer object, so registered can tell
        // entries apart by identity.
        return new EntityDataSerializersRegistry<>(id(path), () -> new EntityDataSerializer<>() {});
    }

    /** The serializer registry holds the entry's own object under its id. */
    static boolean registered(String path, EntityDataSerializersRegistry<String> entry) {
        // entry.get() is null until creation, so that case is excluded first; otherwise a missing
        // id that also looked up as null would count as a match.
        return entry.get() != null && Services.REGISTRIES.entityDataSerializerRegistry().getValue(id(path)) == entry.get();
    }

    /** Block entity and menu types; opens the one with extra data at pos. */
    static String menus(ServerPlayer player, BlockPos pos) {
        // The block supplier builds one new Block; the factory reads blockEntity when it runs, by
        // which point the field is set.
        blockEntity = Services.REGISTRIES.create((at, state) -> new BlockEntity(blockEntity, at, state), () -> new Block[] {new Block()});
        plainMenu = Services.REGISTRIES.createMenu((id, inventory) -> new Menu(plainMenu, id, null));
        // The client's menu gets its position only from the buffer written by openMenuData.
        dataMenu = Services.REGISTRIES.createMenuData((id, inventory, buf) -> new Menu(dataMenu, id, buf.readBlockPos()));
        // The server's menu takes pos directly, while the client's copy decodes it, so both ends
        // hold the same position.
        Services.REGISTRIES.openMenuData(player, (id, inventory, p) -> new Menu(dataMenu, id, pos), pos);
        // The state passed is null. For pos (4, 64, -2) the expected line ends with "at
        // BlockPos[x=4, y=64, z=-2]".
        return "block entity: " + (blockEntity.create(pos, null) != null)
                + ", menu: " + (plainMenu.create(1, player.getInventory()).getType() == plainMenu)
                + ", client's data menu: " + (player.clientMenu.getType() == dataMenu) + " at " + ((Menu) player.clientMenu).pos;
    }
}
