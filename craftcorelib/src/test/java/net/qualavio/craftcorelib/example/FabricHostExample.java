/*
 * Drives the example mod through a Fabric host and records each outcome with say. run returns the
 * full transcript for the test to match. It declares one payload before and one after the
 * library's entry points start, then fires Fabric's screen events by hand. It writes an invalid
 * TOML file and rebuilds the config from it. It then repeats config building on the Forge Config
 * API Port branch, and finally checks serializers and menus. Order matters: PING and the early
 * serializer exist before start-up, while NOTICE and the late serializer come after.
 */
package net.qualavio.craftcorelib.example;

import static net.qualavio.craftcorelib.example.ExampleMod.say;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import fuzs.forgeconfigapiport.fabric.api.v5.ConfigRegistry;
import fuzs.forgeconfigapiport.fabric.api.v5.client.ConfigScreenFactoryRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.qualavio.craftcorelib.CraftCoreLibClient;
import net.qualavio.craftcorelib.Craftcorelib;
import net.qualavio.craftcorelib.api.config.ConfigType;
import net.qualavio.craftcorelib.api.event.screen.ScreenRenderEvent;
import net.qualavio.craftcorelib.api.network.Network;
import net.qualavio.craftcorelib.api.network.NetworkBuilder;
import net.qualavio.craftcorelib.api.network.NetworkContext;
import net.qualavio.craftcorelib.api.network.NetworkDirection;
import net.qualavio.craftcorelib.example.ExampleMod.Settings;

/** Fabric host example: Fabric Loader's and the game's part; the example mod uses each API once. */
public final class FabricHostExample {
    static final Minecraft CLIENT = Minecraft.getInstance();
    /**
     * Taken from the integrated server; log compares the context's player against it by identity.
     */
    static final ServerPlayer PLAYER = CLIENT.getSingleplayerServer().player;

    /**
     * One record serves both payload types; the type is a field, so each decoded Msg keeps the
     * type of the codec that read it.
     */
    record Msg(Type<Msg> type, int value) implements CustomPacketPayload {
        static final Type<Msg> PING = new Type<>(ExampleMod.id("ping"));
        static final Type<Msg> NOTICE = new Type<>(ExampleMod.id("notice"));

        static StreamCodec<FriendlyByteBuf, Msg> codec(Type<Msg> type) {
            // Only the int goes on the wire, and the type comes from the codec. Msg(PING, 1) is
            // written as the int 1.
            return StreamCodec.of((buf, msg) -> buf.writeInt(msg.value()), buf -> new Msg(type, buf.readInt()));
        }
    }

    static void log(Msg msg, NetworkContext ctx) {
        // Example output: "server got ping 1 from the player". The client context has no player,
        // so its lines carry no suffix.
        say((ctx.isServer() ? "server got " : "client got ") + msg.type().id().path() + " " + msg.value()
                + (ctx.serverPlayer() == PLAYER ? " from the player" : ""));
    }

    public static void main(String[] args) throws IOException {
        System.out.print(run());
    }

    static String run() throws IOException {
        // Fresh directory per run, so the TOML file starts absent apart from what this run writes.
        Path configDir = Files.createTempDirectory("config");
        // Set before any spec is built, so config files go into the temporary directory.
        System.setProperty("fabric.configDir", configDir.toString());
        // PING travels both ways. The client handler only logs. The server handler logs, then
        // queues a reply with value plus one: 1 comes back as 2.
        NetworkBuilder.register(Msg.PING, Msg.codec(Msg.PING), NetworkDirection.BOTH, FabricHostExample::log, (msg, ctx) -> {
            log(msg, ctx);
            // The reply is queued on the server thread, not sent inline, so it needs runAllTasks
            // below.
            ctx.enqueue(() -> ctx.reply(new Msg(Msg.PING, msg.value() + 1)));
        });
        // Made before the entry points run; late is made after. The test expects both to end up
        // registered.
        var early = ExampleMod.serializer("early");
        new Craftcorelib().onInitialize();
        new CraftCoreLibClient().onInitializeClient();
        var late = ExampleMod.serializer("late");
        // S2C only, so the null server handler is never reached.
        NetworkBuilder.register(Msg.NOTICE, Msg.codec(Msg.NOTICE), NetworkDirection.S2C, FabricHostExample::log, null);
        ScreenRenderEvent.INIT.register(screen -> say("init"));
        ScreenRenderEvent.BEFORE_RENDER_BACKGROUND.register((screen, g, x, y, tick) -> say("before background " + x + "," + y));
        ScreenRenderEvent.AFTER_RENDER_BACKGROUND.register((screen, g, x, y, tick) -> say("after background " + x + "," + y));
        ScreenRenderEvent.SCROLL.register((x, y, amount) -> say("scroll " + amount));
        ScreenRenderEvent.ON_CLOSE.register(screen -> say("close"));

        Network.sendToServer(new Msg(Msg.PING, 1));
        // Runs the queued reply, producing "client got ping 2" ahead of the notice line.
        CLIENT.getSingleplayerServer().runAllTasks();
        // Produces "client got notice 3", so the transcript shows ping 1, ping 2, notice 3 in that
        // order.
        Network.sendToPlayer(PLAYER, new Msg(Msg.NOTICE, 3));

        var screen = new CreativeModeInventoryScreen();
        // Both init phases are fired, and the test expects exactly one "init" line between its
        // neighbours.
        ScreenEvents.BEFORE_INIT.invoker().beforeInit(CLIENT, screen, 320, 240);
        ScreenEvents.AFTER_INIT.invoker().afterInit(CLIENT, screen, 320, 240);
        // Mouse position 10,20 shows up in both the before and after background lines.
        ScreenEvents.beforeExtract(screen).invoker().beforeExtract(screen, new GuiGraphicsExtractor(), 10, 20, 0.5f);
        ScreenEvents.afterExtract(screen).invoker().afterExtract(screen, new GuiGraphicsExtractor(), 10, 20, 0.5f);
        // Of the two amounts, 4.0 and -2.0, the transcript shows "scroll -2.0".
        ScreenMouseEvents.beforeMouseScroll(screen).invoker().beforeMouseScroll(screen, 10, 20, 4.0, -2.0);
        ScreenEvents.remove(screen).invoker().onRemove(screen);

        Path file = configDir.resolve("example-common.toml");
        // count 99 is outside 0 to 10 and TURBO is not a Mode. The test expects "toml loaded 5
        // FAST" and a rewritten file showing comments, the range and count = 5.
        Files.writeString(file, "[general]\ncount = 99\nmode = \"TURBO\"\n");
        Settings settings = Settings.build("example", ConfigType.COMMON);
        say("toml loaded " + settings.count().get() + " " + settings.mode().get() + ":\n" + Files.readString(file));
        // 7 is within range; after save the file shows count = 7.
        settings.count().set(7);
        settings.count().save();
        say("after set 7 and save:\n" + Files.readString(file));
        try {
            // 42 is outside 0 to 10; the test expects a message beginning "Invalid".
            settings.count().set(42);
        } catch (IllegalArgumentException e) {
            say("set 42: " + e.getMessage());
        }

        // From here the transcript expects the specs to reach Forge Config API Port instead of the
        // TOML file.
        System.setProperty("fabric.mods", "forgeconfigapiport");
        Settings.build("fcap", ConfigType.CLIENT);
        // The 8 set here is read back through the port's bound value for "count".
        Settings.build("fcap", ConfigType.COMMON).count().set(8);
        // Specs are keyed as modId-TYPE, as in "fcap-CLIENT", and there is one screen factory per
        // mod id.
        say("forge config api port: client spec " + ConfigRegistry.INSTANCE.specs.containsKey("fcap-CLIENT")
                + ", bound count " + ConfigRegistry.INSTANCE.specs.get("fcap-COMMON").values.get("count").get()
                + ", screen " + ConfigScreenFactoryRegistry.INSTANCE.factories.get("fcap").apply("fcap", null).getClass().getSimpleName());

        say("serializers: early " + ExampleMod.registered("early", early) + ", late " + ExampleMod.registered("late", late));
        // Position (4, 64, -2) should come back unchanged on the client's data menu.
        say("menus: " + ExampleMod.menus(PLAYER, new BlockPos(4, 64, -2)));
        return ExampleMod.SAID.toString();
    }
}
