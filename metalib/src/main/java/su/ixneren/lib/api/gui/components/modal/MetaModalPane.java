/*
 * Base modal pane that keeps a chain of earlier panes and draws it beneath itself. Its size is
 * stored unscaled and recomputed through ScaleManager on every draw. The pane on top then handles
 * outside clicks, an optional dimming layer and a close button. Closing hands the screen's current
 * pane back to the previous one.
 */
package su.ixneren.lib.api.gui.components.modal;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.gui.AssetHandler;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class MetaModalPane implements IModalPane {

    public GuiScreenMeta currentScreen;
    public int layer;
    /**
     * The pane restored by close; draw paints it first, so the whole chain is drawn from the
     * bottom up.
     */
    public IModalPane previousPane;

    public float unScaledWidth, unScaledHeight;
    public float modalWidth, modalHeight, modalX, modalY, modalCenterX;

    public MetaModalPane(GuiScreenMeta currentScreen, int layer, float unScaledWidth, float unScaledHeight) {
        this.currentScreen = currentScreen;
        this.layer = layer;
        this.unScaledWidth = unScaledWidth;
        this.unScaledHeight = unScaledHeight;
    }

    /**
     * Runs at the start of every draw so the box follows scale and screen size changes, with
     * modalX and modalY centring it on screen.
     */
    public void generateSizes() {
        modalWidth = ScaleManager.get(unScaledWidth);
        modalHeight = ScaleManager.get(unScaledHeight);

        modalX = currentScreen.width / 2.0f - modalWidth / 2.0f;
        modalY = currentScreen.height / 2.0f - modalHeight / 2.0f;

        modalCenterX = modalX + modalWidth / 2.0F;
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean drawBackground) {
        generateSizes();
        if (previousPane != null) previousPane.draw(mouseX, mouseY, drawBackground);
        // Only the top pane reacts to clicks and draws the background and close button; panes
        // lower in the chain are only painted.
        if (currentScreen.getCurrentModalPane() == this) {
            // A click outside the box closes the pane, except on the close button.
            if (isOutside() &&
                !currentScreen.isHover(currentScreen.width - ScaleManager.get(90) - ScaleManager.get(80),
                                       ScaleManager.get(80),
                                       ScaleManager.get(80),
                                       ScaleManager.get(70),
                                       getLayer())) {
                if (currentScreen.isClicked()) {
                    close();
                }
            }
            if (drawBackground) {
                // These translations are not pushed: the 100 here, the 500 undone below and the
                // final 300 leave the top pane 400 deeper when a background is drawn.
                GL11.glTranslatef(0, 0, 100);
                drawBackground(mouseX, mouseY);
            }
            GL11.glTranslatef(0, 0, 500);
            // The close button is 80 by 70, 170 units left of the right edge and 80 from the top,
            // the same box the outside check spares.
            drawClose(currentScreen.width - ScaleManager.get(80) - ScaleManager.get(90),
                      ScaleManager.get(80),
                      ScaleManager.get(80),
                      ScaleManager.get(70),
                      AssetHandler.MODALS_CLOSE_BUTTON.getLocation(),
                      AssetHandler.MODALS_CLOSE_BUTTON_HOVER.getLocation());
            GL11.glTranslatef(0, 0, -500);
        }
        // Leaves depth 300 for the top pane or 199 otherwise, so subclasses drawing after this
        // call land above the lower panes.
        GL11.glTranslatef(0, 0, currentScreen.getCurrentModalPane() == this ? 300 : 199);
    }

    @Override
    public void close() {
        // With no previous pane this sets the screen's current pane to null.
        currentScreen.setCurrentModalPane(previousPane);
    }

    public boolean isOutside() {
        return !currentScreen.isHover(modalX, modalY, modalWidth, modalHeight, getLayer());
    }

    @Override
    public int getLayer() {
        return layer;
    }

    @Override
    public void setPreviousPane(IModalPane pane) {
        previousPane = pane;
    }

    public void drawClose(float x,
                          float y,
                          float width,
                          float height,
                          ResourceLocation normal,
                          ResourceLocation hover) {
        // A click counts only while the button is hovered, and it closes this pane.
        if (currentScreen.isHover(x, y, width, height, getLayer())) {
            GL11.glPushMatrix();
            GL11.glColor4f(1, 1, 1, 1);
            RenderUtils.drawRect(x, y, width, height, hover);
            GL11.glPopMatrix();
            if (currentScreen.isClicked()) {
                close();
            }
        } else {
            GL11.glPushMatrix();
            GL11.glColor4f(1, 1, 1, 1);
            RenderUtils.drawRect(x, y, width, height, normal);
            GL11.glPopMatrix();
        }
    }

    public void drawBackground(float mouseX, float mouseY) {
        RenderUtils.drawColoredRect(0, 0, currentScreen.width, currentScreen.height, Color.BLACK,
                                    0.7f);
    }

    public GuiScreenMeta getCurrentScreen() {
        return this.currentScreen;
    }
}
