/*
 * Runs the host example once before all tests, then checks the transcript area by area: payloads,
 * screen events, TOML fallback and saving, Forge Config API Port, serializers, and menus. It also
 * checks the mixin list, ConfigBuilder's rules, and that sending an S2C-only payload to the server
 * fails.
 */
package net.qualavio.craftcorelib.example;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.qualavio.craftcorelib.api.config.ConfigBuilder;
import net.qualavio.craftcorelib.api.config.ConfigType;
import net.qualavio.craftcorelib.api.network.Network;
import net.qualavio.craftcorelib.example.FabricHostExample.Msg;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricHostExampleTest {
    /**
     * Filled once by runExample; every test reads it, so test order has no effect.
     */
    static String printed;

    @BeforeAll
    static void runExample() throws Exception {
        printed = FabricHostExample.run();
    }

    @Test
    void payloadsDeclaredBeforeAndAfterStartTravel() {
        // One contiguous substring, so the order is checked as well: ping 1 reaches the server,
        // its reply 2 reaches the client, and then notice 3 arrives.
        assertTrue(printed.contains("server got ping 1 from the player\nclient got ping 2\nclient got notice 3\n"));
        // NOTICE was declared S2C only, so it has no client-to-server registration.
        assertThrows(IllegalArgumentException.class, () -> Network.sendToServer(new Msg(Msg.NOTICE, 0)));
    }

    @Test
    void screenEventsReachTheirListeners() {
        assertTrue(printed.contains("init\nbefore background 10,20\nafter background 10,20\nscroll -2.0\nclose\n"));
    }

    @Test
    void mixinsAreListed() throws Exception {
        String mixins = new String(getClass().getResourceAsStream("/craftcorelib.mixins.json").readAllBytes());
        // The exact text, including the order of the two client mixins, must appear in the mixin
        // config.
        assertTrue(mixins.contains("\"client\": [\"CreativeModeInventoryScreenMixin\", \"ScreenAccessor\"]"));
    }

    @Test
    void tomlFileFallsBackToDefaultsAndSaves() {
        // Each line comes from the 99/TURBO file being reset to defaults, then saved with 7, then
        // refusing 42.
        for (String line : List.of("toml loaded 5 FAST", "# General settings", "# Range: 0 ~ 10", "count = 5", "# Allowed: [FAST, SAFE]", "count = 7", "set 42: Invalid")) {
            assertTrue(printed.contains(line), line);
        }
    }

    @Test
    void forgeConfigApiPortGetsTheSpecsAndOneScreen() {
        // The client spec is registered, set(8) reached the bound value, and one
        // ConfigurationScreen serves the mod.
        assertTrue(printed.contains("forge config api port: client spec true, bound count 8, screen ConfigurationScreen"));
    }

    @Test
    void configBuilderRules() {
        ConfigBuilder builder = new ConfigBuilder("rules", ConfigType.SERVER).start("a");
        builder.defineBoolean("flag", true);
        // A repeated key in the same category throws IllegalStateException, while the same key at
        // the outer level is accepted.
        assertThrows(IllegalStateException.class, () -> builder.defineBoolean("flag", false));
        builder.end().defineBoolean("flag", false);
        // Default 11 lies outside 0 to 10.
        assertThrows(IllegalArgumentException.class, () -> builder.defineInt("n", 11, 0, 10));
        // end with no open category throws.
        assertThrows(IllegalStateException.class, builder::end);
        builder.start("open");
        // build with a category still open throws, and start after build throws.
        assertThrows(IllegalStateException.class, builder::build);
        builder.end().build();
        assertThrows(IllegalStateException.class, () -> builder.start("late"));
    }

    @Test
    void serializersMadeBeforeAndAfterStart() {
        assertTrue(printed.contains("serializers: early true, late true"));
    }

    @Test
    void menuWithExtraData() {
        assertTrue(printed.contains("menus: block entity: true, menu: true, client's data menu: true at BlockPos[x=4, y=64, z=-2]"));
    }
}
