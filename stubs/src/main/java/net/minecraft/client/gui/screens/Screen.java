// Stand-in: Minecraft.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public class Screen {
    /** Fabric API's per-screen events. */
    public final Map<String, Object> fabricEvents = new HashMap<>();

    /**
     * Returns the widget without adding it; children() stays empty.
     */
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T addRenderableWidget(T widget) {
        return widget;
    }

    public List<? extends GuiEventListener> children() {
        return List.of();
    }
}
