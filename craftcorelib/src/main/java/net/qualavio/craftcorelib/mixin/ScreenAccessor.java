/*
 * Exposes Screen's addRenderableWidget and children through invokers, so outside code can cast a
 * Screen to this interface to add widgets or read its children.
 */
package net.qualavio.craftcorelib.mixin;

import java.util.List;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Screen.class)
public interface ScreenAccessor {

    /**
     * Returns the widget it was given, so the caller keeps its typed reference.
     */
    @Invoker("addRenderableWidget")
    <T extends GuiEventListener & Renderable & NarratableEntry> T callAddRenderableWidget(T widget);

    /** 获取子元素列表 (调用 children()). */
    @Invoker("children")
    List<? extends GuiEventListener> callChildren();
}
