/*
 * Runs the NeoForge host example once and checks its printed text for the serializer, config and
 * menu lines, matching substrings rather than the whole output.
 */
package net.qualavio.craftcorelib.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NeoForgeHostExampleTest {
    static String printed;

    /**
     * Runs the example once for all tests, which then only read the shared text.
     */
    @BeforeAll
    static void runExample() throws Exception {
        printed = NeoForgeHostExample.run();
    }

    @Test
    void configGoesToTheContainerWithOneScreenAndAnUnknownModIsRefused() {
        assertTrue(printed.contains("config: client spec true, bound count 8, screen ConfigurationScreen\nrefused: Mod missing not found"));
    }

    @Test
    void serializersOnRegisterEvent() {
        assertTrue(printed.contains("serializers: early true, late true"));
    }

    @Test
    void menuWithExtraData() {
        assertTrue(printed.contains("menus: block entity: true, menu: true, client's data menu: true at BlockPos[x=4, y=64, z=-2]"));
    }
}
