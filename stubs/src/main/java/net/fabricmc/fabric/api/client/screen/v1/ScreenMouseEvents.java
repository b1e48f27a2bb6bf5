// Stand-in: Fabric API.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenMouseEvents {
    public static Event<BeforeMouseScroll> beforeMouseScroll(Screen screen) {
        return ScreenEvents.of(screen, "beforeMouseScroll", l -> (s, x, y, h, v) -> l.forEach(e -> e.beforeMouseScroll(s, x, y, h, v)));
    }

    public interface BeforeMouseScroll {
        void beforeMouseScroll(Screen screen, double mouseX, double mouseY, double horizontalAmount, double verticalAmount);
    }
}
