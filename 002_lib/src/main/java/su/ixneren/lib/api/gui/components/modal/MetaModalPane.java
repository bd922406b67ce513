/*
 * Base modal pane that keeps a link to the pane beneath it and draws the stack from the bottom up,
 * calling the previous pane's draw before its own. Only the pane the screen reports as current
 * reacts to input: a click outside its area (but not on the close-button strip) or on the close
 * button hands the screen back to the previous pane. Sizes are recomputed from the unscaled values
 * on every draw, so they follow screen resizes.
 */
package su.ixneren.lib.api.gui.components.modal;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.AssetHandler;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

import static org.lwjgl.opengl.GL11.*;

public class MetaModalPane implements IModalPane {
    public GuiScreenMeta currentScreen;
    public int layer;
    public IModalPane previousPane;

    public float unScaledWidth;
    public float unScaledHeight;

    public float modalWidth;
    public float modalHeight;
    public float modalX;
    public float modalY;
    public float modalCenterX;

    public MetaModalPane(GuiScreenMeta currentScreen, int layer, float unScaledWidth, float unScaledHeight) {
        this.currentScreen = currentScreen;
        this.layer = layer;
        this.unScaledWidth = unScaledWidth;
        this.unScaledHeight = unScaledHeight;
    }

    /**
     * For example, if the scaled width came out as 720 on a 1000-wide screen, modalX is 140 and
     * modalCenterX is 500.
     */
    public void generateSizes() {
        modalWidth = ScaleManager.get(unScaledWidth);
        modalHeight = ScaleManager.get(unScaledHeight);
        modalX = currentScreen.width / 2F - modalWidth / 2f;
        modalY = currentScreen.height / 2F - modalHeight / 2F;
        modalCenterX = modalX + modalWidth / 2f;
    }


    @Override
    public void draw(float mouseX, float mouseY, boolean drawBackground) {
        generateSizes();

        // Recursing down the chain draws older panes first, behind this one.
        if (previousPane != null) {
            previousPane.draw(mouseX, mouseY, drawBackground);
        }
        if (currentScreen.getCurrentModalPane() == this) {
            // The excluded rectangle covers the close-button area, so a click there is not also
            // taken as an outside click.
            if (isOutside() && !currentScreen.isHover(currentScreen.width - ScaleManager.get(90) - ScaleManager.get(80), ScaleManager.get(70), ScaleManager.get(80), ScaleManager.get(70), getLayer())) {
                if (currentScreen.isClicked()) {
                    close();
                }
            }
            // These translations have no push of their own: the net +100 and the closing 300 or
            // 199 stay on the caller's matrix, so content a subclass draws after this call sits at
            // a greater z than the background.
            glTranslatef(0, 0, 100);
            drawBackground(mouseX, mouseY, AssetHandler.MODALS_BACKGROUND.getLocation());
            glTranslatef(0, 0, 500);
            drawClose(currentScreen.width - ScaleManager.get(80) - ScaleManager.get(90), ScaleManager.get(80), ScaleManager.get(80), ScaleManager.get(70), AssetHandler.MODALS_CLOSE_BUTTON.getLocation(), AssetHandler.MODALS_CLOSE_BUTTON_HOVER.getLocation());
            glTranslatef(0, 0, -500);
        }
        glTranslatef(0, 0, currentScreen.getCurrentModalPane() == this ? 300 : 199);
    }

    @Override
    public void close() {
        // Hands the screen the previous pane, which is null for the bottom pane.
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
    public void setPreviousPane(IModalPane previousPane) {
        this.previousPane = previousPane;
    }

    /**
     * Draws the hover texture when hovered; a click there sets the previous pane current directly
     * rather than through close().
     */
    public void drawClose(float x, float y, float width, float height, ResourceLocation texture, ResourceLocation hoverTexture) {
        if (currentScreen.isHover(x, y, width, height, getLayer())) {
            RenderUtils.drawRect(x, y, width, height, hoverTexture);
            if (currentScreen.isClicked()) {
                currentScreen.setCurrentModalPane(previousPane);
            }
        } else {
            RenderUtils.drawRect(x, y, width, height, texture);
        }
    }

    public void drawBackground(float mouseX, float mouseY, ResourceLocation texture) {
        RenderUtils.drawRect(0, 0, currentScreen.width, currentScreen.height, texture);
    }
}
