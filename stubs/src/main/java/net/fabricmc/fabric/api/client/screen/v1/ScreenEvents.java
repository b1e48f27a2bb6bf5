// Stand-in: Fabric API.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenEvents {
    /**
     * Listeners here run only when a caller uses invoker(); Fabric fires these itself when a
     * screen initializes.
     */
    public static final Event<BeforeInit> BEFORE_INIT = new Event<>(l -> (c, s, w, h) -> l.forEach(e -> e.beforeInit(c, s, w, h)));
    public static final Event<AfterInit> AFTER_INIT = new Event<>(l -> (c, s, w, h) -> l.forEach(e -> e.afterInit(c, s, w, h)));

    public static Event<BeforeExtract> beforeExtract(Screen screen) {
        return of(screen, "beforeExtract", l -> (s, g, x, y, t) -> l.forEach(e -> e.beforeExtract(s, g, x, y, t)));
    }

    public static Event<AfterExtract> afterExtract(Screen screen) {
        return of(screen, "afterExtract", l -> (s, g, x, y, t) -> l.forEach(e -> e.afterExtract(s, g, x, y, t)));
    }

    public static Event<Remove> remove(Screen screen) {
        return of(screen, "remove", l -> s -> l.forEach(e -> e.onRemove(s)));
    }

    static <T> Event<T> of(Screen screen, String name, Function<List<T>, T> invoker) {
        return (Event<T>) screen.fabricEvents.computeIfAbsent(name, k -> new Event<>(invoker));
    }

    public interface BeforeInit {
        void beforeInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
    }

    public interface AfterInit {
        void afterInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
    }

    public interface BeforeExtract {
        void beforeExtract(Screen screen, GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta);
    }

    public interface AfterExtract {
        void afterExtract(Screen screen, GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta);
    }

    public interface Remove {
        void onRemove(Screen screen);
    }
}
