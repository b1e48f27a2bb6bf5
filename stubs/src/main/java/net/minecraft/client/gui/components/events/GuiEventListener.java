// Stand-in: Minecraft.
package net.minecraft.client.gui.components.events;

/**
 * Methodless, unlike Minecraft's.
 */
public interface GuiEventListener {
}
