/*
 * Posts the after-render-background screen event at the end of the creative inventory's background
 * drawing. The screen, graphics and mouse and tick arguments go to the listeners, who can draw on
 * top of the finished background.
 */
package net.qualavio.craftcorelib.mixin;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.qualavio.craftcorelib.api.event.screen.ScreenRenderEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeModeInventoryScreenMixin {
    /** 背景绘制完成后触发事件. */
    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void craftcore$afterBg(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not statically a Screen. At
        // runtime, this is the creative inventory screen.
        ScreenRenderEvent.AFTER_RENDER_BACKGROUND.post().render(
                (Screen) (Object) this, graphics, mouseX, mouseY, partialTick);
    }
}
