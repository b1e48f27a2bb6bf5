/*
 * Forwards Fabric client screen hooks into the library's ScreenRenderEvent channels. INIT fires
 * after a screen finishes initialising, while the background-render, scroll and close listeners
 * are attached per screen instance from BEFORE_INIT, since Fabric's per-screen events need the
 * screen object.
 */
package net.qualavio.craftcorelib;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.qualavio.craftcorelib.api.event.screen.ScreenRenderEvent;

public class CraftCoreLibClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) ->
            ScreenRenderEvent.INIT.post().init(screen));
        ScreenEvents.BEFORE_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            ScreenEvents.beforeExtract(screen).register((s, g, mouseX, mouseY, dt) -> ScreenRenderEvent.BEFORE_RENDER_BACKGROUND.post().render(s, g, mouseX, mouseY, dt));
            ScreenEvents.afterExtract(screen).register((s, g, mouseX, mouseY, dt) -> ScreenRenderEvent.AFTER_RENDER_BACKGROUND.post().render(s, g, mouseX, mouseY, dt));
            // Only the vertical scroll amount is forwarded; the horizontal amount is dropped.
            ScreenMouseEvents.beforeMouseScroll(screen).register((s, mouseX, mouseY, hAmt, vAmt) -> ScreenRenderEvent.SCROLL.post().onScroll(mouseX, mouseY, vAmt));
            ScreenEvents.remove(screen).register(s -> ScreenRenderEvent.ON_CLOSE.post().close(s));
        });
    }
}
