/*
 * Registers NeoForge's generic ConfigurationScreen as the mod's config screen factory.
 */
package net.qualavio.craftcorelib.config;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/** 客户端配置界面: NeoForge's generic ConfigurationScreen for the mod. */
public final class NeoForgeClientConfig {
    public static void registerScreen(ModContainer container) {
        // The constructor reference fits IConfigScreenFactory, so a new screen is made each time
        // one is asked for.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
