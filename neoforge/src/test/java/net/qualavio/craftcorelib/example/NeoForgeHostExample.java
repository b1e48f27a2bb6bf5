/*
 * Drives craftcorelib's NeoForge side by hand and returns the lines the example mod reported
 * through say; main prints them and the test checks them. It names the loaded mods and gives
 * craftcorelib's NeoForge class a fresh mod event bus. It then posts the serializer registration
 * event, builds example settings and reads back what the example mod's container holds.
 */
package net.qualavio.craftcorelib.example;

import static net.qualavio.craftcorelib.example.ExampleMod.say;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.qualavio.craftcorelib.CraftcorelibNeoForge;
import net.qualavio.craftcorelib.api.config.ConfigType;
import net.qualavio.craftcorelib.example.ExampleMod.Settings;

/**
 * NeoForge host example: does the loader's part (craftcorelib's mod class on a mod event bus, the
 * registration events), and the example mod uses the config and registry APIs; prints what came back.
 */
public final class NeoForgeHostExample {
    public static void main(String[] args) {
        System.out.print(run());
    }

    static String run() {
        // This must be set before any container lookup, because ModList answers only for ids named
        // here, so "missing" below finds no container.
        System.setProperty("neoforge.mods", "craftcorelib,example");
        var modBus = BusBuilder.builder().build();
        new CraftcorelibNeoForge(modBus);

        var early = ExampleMod.serializer("early");
        // The event is posted between the two serializer requests, so the line shows whether a
        // serializer asked for before the event and one asked for after it both end up registered.
        modBus.post(new RegisterEvent(NeoForgeRegistries.ENTITY_DATA_SERIALIZERS));
        var late = ExampleMod.serializer("late");
        say("serializers: early " + ExampleMod.registered("early", early) + ", late " + ExampleMod.registered("late", late));

        Settings.build("example", ConfigType.CLIENT);
        Settings.build("example", ConfigType.COMMON).count().set(8);
        var container = ModList.get().getModContainerById("example").orElseThrow();
        say("config: client spec " + container.configs.containsKey(ModConfig.Type.CLIENT)
                + ", bound count " + container.configs.get(ModConfig.Type.COMMON).values.get("count").get()
                + ", screen " + ((IConfigScreenFactory) container.extensions.get(IConfigScreenFactory.class)).createScreen(container, null).getClass().getSimpleName());
        try {
            Settings.build("missing", ConfigType.COMMON);
        } catch (IllegalStateException e) {
            say("refused: " + e.getMessage());
        }
        say("menus: " + ExampleMod.menus(new MinecraftServer().player, new BlockPos(4, 64, -2)));
        return ExampleMod.SAID.toString();
    }
}
