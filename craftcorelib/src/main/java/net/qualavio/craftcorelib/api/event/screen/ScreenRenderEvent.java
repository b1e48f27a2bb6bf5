/*
 * Keeps one listener list per client screen event and one fan-out object built from that list when
 * the event is created. Each constant's constructor function receives the live list and returns an
 * implementation of the listener interface that loops over it. post() therefore hands back the
 * same object every time, and listeners registered after construction are still reached.
 * Registration may happen while a post is looping, because the copy-on-write list lets a running
 * loop keep the contents it started with.
 */
package net.qualavio.craftcorelib.api.event.screen;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

/** 客户端界面事件: post() gives one call that reaches every registered listener. */
public final class ScreenRenderEvent<T> {
    /**
     * Each poster captures the list itself, not a copy, so the returned Init sees every later
     * register call.
     */
    public static final ScreenRenderEvent<Init> INIT = new ScreenRenderEvent<>(l -> s -> l.forEach(x -> x.init(s)));
    public static final ScreenRenderEvent<Render> BEFORE_RENDER_BACKGROUND = new ScreenRenderEvent<>(ScreenRenderEvent::render);
    public static final ScreenRenderEvent<Render> AFTER_RENDER_BACKGROUND = new ScreenRenderEvent<>(ScreenRenderEvent::render);
    public static final ScreenRenderEvent<Scroll> SCROLL = new ScreenRenderEvent<>(l -> (x, y, amount) -> l.forEach(e -> e.onScroll(x, y, amount)));
    public static final ScreenRenderEvent<Close> ON_CLOSE = new ScreenRenderEvent<>(l -> s -> l.forEach(x -> x.close(s)));

    /**
     * Copy-on-write: each add copies the array and each forEach walks the array present when it
     * began, so a listener added during a post runs from the next post onward.
     */
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T post;

    private ScreenRenderEvent(Function<List<T>, T> poster) {
        // Field initialisers run before the constructor body, so listeners is already set when the
        // poster captures it here.
        this.post = poster.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T post() {
        return post;
    }

    /**
     * Shared by both background events; each event calls it with its own list, so their listeners
     * stay separate.
     */
    private static Render render(List<Render> listeners) {
        return (s, g, x, y, partialTick) -> listeners.forEach(e -> e.render(s, g, x, y, partialTick));
    }

    public interface Init {
        void init(Screen screen);
    }

    /** 背景绘制前后共用. */
    public interface Render {
        void render(Screen screen, GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);
    }

    public interface Scroll {
        void onScroll(double mouseX, double mouseY, double amount);
    }

    public interface Close {
        void close(Screen screen);
    }
}
