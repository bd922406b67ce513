/*
 * Exercises the GUI toolkit in a live window through ToolkitScreen, which draws a MetaButton, a
 * MetaScrollBar, a MetaRoundPoint and an optional Tooltip on every frame, and forwards wheel
 * events to the bar. Tests move, click or scroll the mouse through the Minecraft instance, then
 * read pixels of captured frames at the components' coordinates. The window is started once; each
 * test displays a new ToolkitScreen, so the click count, content height and tooltip anchor start
 * fresh. Two tests call HudRenderUtils.drawImagePattern directly, one checking its clip and one
 * checking that every stream it opens is closed.
 */
package su.ixneren.lib.api.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.components.MetaButton;
import su.ixneren.lib.api.gui.components.MetaRoundPoint;
import su.ixneren.lib.api.gui.components.MetaScrollBar;
import su.ixneren.lib.api.gui.components.Tooltip;
import su.ixneren.lib.api.gui.components.modal.MetaModalPane;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.hud.HudRenderUtils;

/**
 * Job 15: the GUI toolkit drawn in the window and driven with the mouse.
 */
class GuiToolkitWindowTest {

    /**
     * Drawn as plain white. The button's idle look, every part of the scroll bar and the pattern
     * test sample it as 0xFFFFFF.
     */
    private static final ResourceLocation WHITE = new ResourceLocation("metalib", "textures/gui/modals/background.png");
    /** No such file: drawn as the missing texture, magenta and black. */
    private static final ResourceLocation ABSENT = new ResourceLocation("metalib", "textures/absent.png");

    @TempDir
    static File gameDir;
    static Minecraft mc;
    /**
     * Replaced for every test method, so state from an earlier test never carries over.
     */
    ToolkitScreen screen = new ToolkitScreen();

    @BeforeAll
    static void openWindow() throws Exception {
        mc = Window.start(gameDir).getMinecraft();
    }

    @BeforeEach
    void openScreen() {
        mc.displayGuiScreen(screen);
    }

    @Test
    void buttonShowsItsHoverTextureAndIsClickedOnlyUnderTheMouseOnItsLayer() {
        // At (50, 50) the mouse is off the button, which shows its idle white texture at (140,
        // 120). A click there leaves the count at 0.
        mc.moveMouse(50, 50);
        assertEquals(0xFFFFFF, Window.pixel(mc.captureFrame(), 140, 120));
        mc.clickMouse(0);
        assertEquals(0, screen.clicks);

        // Hovering switches the button to the ABSENT texture, which is drawn magenta and black, so
        // the same pixel is no longer white.
        mc.moveMouse(140, 120);
        assertNotEquals(0xFFFFFF, Window.pixel(mc.captureFrame(), 140, 120));
        mc.clickMouse(0);
        assertEquals(1, screen.clicks);

        // A modal pane takes the clicks of its layer: this one, outside it, closes it.
        screen.setCurrentModalPane(new MetaModalPane(screen, 5, 100, 100));
        // The pane raises the screen's layer to its own value of 5. The button was built with 0
        // there, so it no longer takes clicks.
        assertEquals(5, screen.layer);
        mc.clickMouse(0);
        assertEquals(1, screen.clicks);
        assertNull(screen.getCurrentModalPane());
        // Closing the pane brings the layer back to 0.
        assertEquals(0, screen.layer);
    }

    @Test
    void wheelOverTheScrollAreaMovesTheBarWithinItsRange() {
        // (600, 400) lies outside the area given by the bar's last four draw arguments, so the
        // wheel has no effect there.
        mc.moveMouse(600, 400);
        mc.scrollWheel(1);
        assertEquals(0, screen.scrollBar.getCurrentScroll());

        mc.moveMouse(350, 150);
        mc.scrollWheel(1);
        // (350, 150) lies inside that area, and one notch moves 40 scaled units.
        assertEquals(ScaleManager.get(40), screen.scrollBar.getCurrentScroll(), 0.01);
        mc.scrollWheel(-2);
        // Scrolling back past the top stops at 0 rather than going negative.
        assertEquals(0, screen.scrollBar.getCurrentScroll());
        mc.scrollWheel(30);
        // 400 of content in a 100 high bar: the thumb is 25 high and stops at 75, 300 in content.
        assertEquals(300, screen.scrollBar.getCurrentScroll(), 0.01);
        assertEquals(0xFFFFFF, Window.pixel(mc.captureFrame(), 410, 110));

        // 80 of content fits in the 100-high bar, so nothing is left to scroll. The bar is no
        // longer drawn, it turns inactive, and the next notch leaves the scroll at 0.
        screen.contentHeight = 80;
        assertEquals(0x000000, Window.pixel(mc.captureFrame(), 410, 110));
        mc.scrollWheel(1);
        assertFalse(screen.scrollBar.isActive);
        assertEquals(0, screen.scrollBar.getCurrentScroll());
    }

    @Test
    void tooltipNearTheRightEdgeIsMovedInsideTheScreen() throws Exception {
        // Anchored 10 pixels from the right edge, the tooltip has no room to the right of its
        // anchor.
        screen.tooltipX = screen.width - 10;
        BufferedImage frame = Window.frame(mc, "toolkit");
        float row = 300 - ScaleManager.get(10);

        // The 0x1B0C1B background is found left of the anchor but not from 20 units before it to
        // the edge, so the box was placed to the left.
        assertTrue(Window.rowHas(frame, row, 0, screen.tooltipX - ScaleManager.get(40), 0x1B0C1B));
        assertFalse(Window.rowHas(frame, row, screen.tooltipX - ScaleManager.get(20), screen.width, 0x1B0C1B));
    }

    @Test
    void roundPointDrawsItsProgressAsAnArcOfDots() {
        BufferedImage frame = mc.captureFrame();

        // Progress 50 is half the ring, from the top round the left to the bottom.
        assertEquals(0xFF0000, Window.pixel(frame, 600 - 40, 300));
        // The right side lies outside the 50 percent arc and stays black.
        assertEquals(0x000000, Window.pixel(frame, 600 + 40, 300));
    }

    @Test
    void imagePatternIsClippedAtItsWidthInWindowPixels() {
        // The HUD's GUI projection, two window pixels to a unit at the window's size.
        assertEquals(2, new ScaledResolution(mc, mc.displayWidth, mc.displayHeight).getScaleFactor());
        mc.displayGuiScreen(new GuiScreen() {
            @Override
            public void drawScreen(int mouseX, int mouseY, float partialTicks) {
                // Only the pattern is drawn: WHITE at (20, 150), 50 by 30 units, at scale 1.
                HudRenderUtils.drawImagePattern(20, 150, 50, 30, WHITE, 1);
            }
        });
        BufferedImage frame = mc.captureFrame();

        // Four 16-unit columns reach 84; the clip ends at 70, window pixel 140.
        assertEquals(0xFFFFFF, Window.pixel(frame, 130, 320));
        // Unit 75 falls inside the fourth column, yet it is black, so the clip has cut it off.
        assertEquals(0x000000, Window.pixel(frame, 150, 320));
    }

    @Test
    void imagePatternClosesTheImageStreamItReads() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // Counts streams opened minus streams closed; 0 afterwards means each opened stream was
        // closed.
        AtomicInteger open = new AtomicInteger();
        // The resource manager reads through the context class loader: this one counts open streams.
        Thread.currentThread().setContextClassLoader(new ClassLoader(loader) {
            @Override
            public InputStream getResourceAsStream(String name) {
                open.incrementAndGet();
                return new FilterInputStream(super.getResourceAsStream(name)) {
                    @Override
                    public void close() throws IOException {
                        open.decrementAndGet();
                        super.close();
                    }
                };
            }
        });
        try {
            HudRenderUtils.drawImagePattern(20, 150, 50, 30, WHITE, 1);
        } finally {
            // Restored in finally, so the loader is put back even if drawing throws.
            Thread.currentThread().setContextClassLoader(loader);
        }

        assertEquals(0, open.get());
    }

    public static class ToolkitScreen extends GuiScreenMeta {

        int clicks;
        float contentHeight = 400;
        /**
         * A negative value means no tooltip is drawn. A test sets it to show one at that x.
         */
        float tooltipX = -1;
        final MetaButton button = new MetaButton(1, 100, 100, 80, 40, WHITE, ABSENT, 0, this) {
            @Override
            public void onClick() {
                clicks++;
            }
        };
        final MetaScrollBar scrollBar = new MetaScrollBar(0, WHITE, WHITE, WHITE, WHITE);
        /**
         * Centre (600, 300) and radius 40, with progress 50 in red. The round-point test samples
         * these values.
         */
        final MetaRoundPoint point = new MetaRoundPoint(600, 300, 40, 6, 50, 0xFF0000);

        @Override
        public void drawGui(float mouseX, float mouseY, float partialTicks) {
            button.render();
            // The bar at (400, 100) is 20 wide and 100 high over contentHeight of content. It also
            // gets the mouse, the current layer and the wheel area (300, 100, 120, 100).
            scrollBar.draw(400, 100, 20, 100, contentHeight, mouseX, mouseY, layer, 300, 100, 120, 100);
            point.drawScreen((int) mouseX, (int) mouseY);
            if (tooltipX >= 0) {
                Tooltip.draw(this, tooltipX, 300, 0, Arrays.asList("Заголовок", "Строка подсказки"));
            }
        }

        @Override
        public void handleMouseInput() {
            super.handleMouseInput();
            // The wheel delta of the current LWJGL mouse event reaches the bar after the screen's
            // own handling.
            scrollBar.handleMouseInput(Mouse.getEventDWheel());
        }
    }
}
