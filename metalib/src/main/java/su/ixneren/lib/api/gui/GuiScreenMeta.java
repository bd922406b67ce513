package su.ixneren.lib.api.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.gui.components.modal.IModalPane;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleData;
import su.ixneren.lib.api.gui.utils.ScaleManager;

/**
 * Base of MetaLib screens. It works in window pixels: its width and height are the display size,
 * which ScaleManager scales its design values to. Subclasses draw their content in drawGui; the
 * current modal pane is drawn over it, and its layer becomes the screen's, so only what sits on
 * that layer is hovered and clicked. A left click is seen by the one frame drawn after it.
 */
public class GuiScreenMeta extends GuiScreen implements IMetaGui, IMetaButtonRenderer {

    public int layer;
    public float mouseX, mouseY;
    protected boolean hideCrosshair;

    private boolean clicked;
    private IModalPane currentModalPane;
    private GuiScreen previousGui;

    /**
     * Sized in window pixels whatever the scaled size given, with the scale following the window.
     */
    @Override
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        ScaleManager.update();
        ScaleData.update(mc);
        super.setWorldAndResolution(mc, mc.displayWidth, mc.displayHeight);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = Mouse.getX();
        this.mouseY = height - Mouse.getY() - 1;

        GL11.glPushMatrix();
        // From the scaled units of Minecraft's GUI projection to window pixels.
        GL11.glScalef(1 / ScaleData.FACTOR, 1 / ScaleData.FACTOR, 1);
        drawGui(this.mouseX, this.mouseY, partialTicks);
        if (currentModalPane != null) {
            GL11.glPushMatrix();
            currentModalPane.draw(this.mouseX, this.mouseY, true);
            GL11.glPopMatrix();
        }
        GL11.glPopMatrix();
        clicked = false;
    }

    /**
     * Draws the screen's content, in window pixels, under the modal pane.
     */
    public void drawGui(float mouseX, float mouseY, float partialTicks) {
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0) {
            clicked = true;
        }
    }

    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        if (currentModalPane != null) {
            currentModalPane.handleMouseInput();
        }
    }

    /**
     * Escape closes the modal pane, or else returns to the previous screen.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode != Keyboard.KEY_ESCAPE) {
            return;
        }
        if (currentModalPane != null) {
            currentModalPane.close();
        } else {
            mc.displayGuiScreen(previousGui);
        }
    }

    /**
     * Draws the item (without its count) stretched over the rectangle.
     */
    public void drawGuiItem(ItemStack itemStack, float x, float y, float width, float height) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, zLevel);
        GL11.glScalef(width / 16, height / 16, 1);
        itemRender.renderItemAndEffectIntoGUI(fontRendererObj, mc.getTextureManager(), itemStack, 0, 0);
        GL11.glPopMatrix();
    }

    @Override
    public boolean isHover(float x, float y, float width, float height, int layer) {
        return RenderUtils.isHover(x, y, width, height, mouseX, mouseY, layer, this.layer);
    }

    public boolean isClicked() {
        return clicked;
    }

    public IModalPane getCurrentModalPane() {
        return currentModalPane;
    }

    /**
     * Shows the pane (none for null); the screen takes its layer, or layer 0 without one.
     */
    public void setCurrentModalPane(IModalPane pane) {
        currentModalPane = pane;
        layer = pane != null ? pane.getLayer() : 0;
    }

    public void setPreviousGui(GuiScreen previousGui) {
        this.previousGui = previousGui;
    }

    @Override
    public boolean isHideCrosshair() {
        return hideCrosshair;
    }

    @Override
    public float getMouseX() {
        return mouseX;
    }

    @Override
    public float getMouseY() {
        return mouseY;
    }

    @Override
    public int getLayer() {
        return layer;
    }

    @Override
    public float getZLevel() {
        return zLevel;
    }
}
