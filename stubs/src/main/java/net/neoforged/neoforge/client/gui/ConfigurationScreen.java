// Stand-in: NeoForge (and Forge Config API Port).
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    public ConfigurationScreen(String modId, Screen parent) {
    }

    public ConfigurationScreen(ModContainer container, Screen parent) {
    }
}
