/*
 * Checks in a live window that a GuiScreenMeta with hideCrosshair set drops only the crosshair
 * from the overlay. The centre pixel, white while the crosshair is drawn, and the order of
 * elements recorded in ingameGUI.drawn are compared under a plain screen and a hiding one, while
 * HOTBAR and ALL still appear.
 */
package su.ixneren.lib.api.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;

/**
 * Job 9: the crosshair, and only it, is hidden while a MetaLib screen asks for it.
 */
class HideHudWindowTest {

    @TempDir
    File gameDir;

    @Test
    void crosshairIsHiddenOnlyUnderAScreenThatHidesIt() throws Exception {
        Minecraft mc = Window.start(gameDir).getMinecraft();
        int centerX = mc.displayWidth / 2;
        int centerY = mc.displayHeight / 2;

        mc.displayGuiScreen(new GuiScreenMeta());
        assertEquals(0xFFFFFF, Window.pixel(mc.captureFrame(), centerX, centerY));
        assertEquals(Arrays.asList(ElementType.CROSSHAIRS, ElementType.HOTBAR, ElementType.ALL), mc.ingameGUI.drawn);

        mc.displayGuiScreen(new GuiScreenMeta() {
            {
                // Set in an instance initializer, so it holds before the screen is displayed.
                hideCrosshair = true;
            }
        });
        assertNotEquals(0xFFFFFF, Window.pixel(mc.captureFrame(), centerX, centerY));
        assertEquals(Arrays.asList(ElementType.HOTBAR, ElementType.ALL), mc.ingameGUI.drawn);
    }
}
