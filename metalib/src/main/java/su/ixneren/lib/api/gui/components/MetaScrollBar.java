/*
 * A vertical scroll bar whose thumb offset in the track converts to a content offset. draw must
 * run every frame. It stores the geometry, pointer and layer that handleMouseInput and
 * mouseClicked read, resizes the thumb, applies dragging and draws. A click over the thumb starts
 * a drag, and releasing the left button ends it. Both input methods do nothing while the content
 * fits the track.
 */
package su.ixneren.lib.api.gui.components;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

@GradleSideOnly(GradleSide.CLIENT)
public class MetaScrollBar {

    int layer;

    int currentLayer;

    /**
     * Thumb offset from the track top, in track units. checkBounds keeps it between 0 and height
     * minus the thumb height.
     */
    private float currentScroll;

    private float scrollRatio;
    private float lastMouseY;
    private float spriteHeight;
    float xPos;
    float yPos;
    float width;
    float height;
    float contentHeight;
    float mouseX;
    float mouseY;
    float scrollAreaX;
    float scrollAreaY;
    float scrollAreaWidth;
    float scrollAreaHeight;
    boolean leftButtonDown;
    boolean isScrolling;
    public boolean isActive = true;
    ResourceLocation background;
    ResourceLocation scrollSprite;
    ResourceLocation scrollSpriteHover;
    ResourceLocation scrollSpriteClicked;

    public MetaScrollBar(int layer, ResourceLocation background, ResourceLocation scrollSprite, ResourceLocation scrollSpriteHover, ResourceLocation scrollSpriteClicked) {
        this.layer = layer;
        this.background = background;
        this.scrollSprite = scrollSprite;
        this.scrollSpriteHover = scrollSpriteHover;
        this.scrollSpriteClicked = scrollSpriteClicked;
    }

    public void draw(float xPos, float yPos, float width, float height, float contentHeight, float mouseX, float mouseY, int currentLayer, float scrollAreaX, float scrollAreaY, float scrollAreaWidth, float scrollAreaHeight) {
        this.xPos = xPos;
        this.yPos = yPos;
        this.width = width;
        this.height = height;
        this.contentHeight = contentHeight;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.currentLayer = currentLayer;
        this.scrollAreaX = scrollAreaX;
        this.scrollAreaY = scrollAreaY;
        this.scrollAreaWidth = scrollAreaWidth;
        this.scrollAreaHeight = scrollAreaHeight;

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);

        scrollRatio = contentHeight / height;

        float spriteHeight;
        if (contentHeight > height) {
            // With a 100-unit track and 400 units of content, the ratio is 4 and the thumb is 25
            // tall, so it can travel 75.
            spriteHeight = height / contentHeight * height;
            isActive = true;

        } else {
            spriteHeight = height;
            isActive = false;
        }
        this.spriteHeight = spriteHeight;
        // Here lastMouseY still holds the previous frame's y. During a drag, checkBounds moves the
        // thumb by the pointer's movement since then and clamps it.
        checkBounds();

        leftButtonDown = Mouse.isButtonDown(0);

        ResourceLocation spriteTexture = scrollSprite;
        // The pressed sprite shows only while dragging a thumb smaller than the track; otherwise
        // hovering the thumb picks the hover sprite.
        if (isScrolling && spriteHeight != height) {
            spriteTexture = scrollSpriteClicked;
        } else if (isHover(xPos, yPos + currentScroll, width, this.spriteHeight, mouseX, mouseY, currentLayer)) {
            spriteTexture = scrollSpriteHover;
        }


        if (leftButtonDown && isActive) {
            lastMouseY = mouseY;
        }

        if (isScrolling && lastMouseY != 0) {
            currentScroll += lastMouseY - mouseY;
        }
        if (!leftButtonDown) {
            isScrolling = false;
        }

        if (isActive) {
            RenderUtils.drawRect(xPos, yPos, width, height, background);
            GL11.glTranslatef(0, currentScroll, 0);
            RenderUtils.drawRect(xPos, yPos, width, spriteHeight, spriteTexture);
        }

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    public void checkBounds() {
        // A lastMouseY of zero means no position has been recorded, so nothing moves.
        if (isScrolling && lastMouseY != 0) {
            currentScroll -= lastMouseY - mouseY;
        }

        if (currentScroll <= 0) currentScroll = 0;
        if (currentScroll + spriteHeight > height)
            currentScroll = height - spriteHeight;
    }

    /**
     * Wheel input acts only on this bar's layer, while the stored pointer is inside the scroll
     * area. A negative dWheel scrolls toward the end. Each notch moves the thumb 40 units divided
     * by the ratio, which becomes 40 content units once getCurrentScroll scales it back.
     */
    public void handleMouseInput(int dWheel) {
        if (layer != currentLayer) {
            return;
        }
        if (!isActive) return;
        if (isHover(scrollAreaX, scrollAreaY, scrollAreaWidth, scrollAreaHeight, mouseX, mouseY, currentLayer)) {
            if (dWheel < 0) {
                currentScroll += ScaleManager.get(40) / scrollRatio;
            } else if (dWheel > 0) {
                currentScroll -= ScaleManager.get(40) / scrollRatio;
            }
        }
        checkBounds();
    }


    public boolean isHover(double x, double y, double w, double h, double mouseX, double mouseY, int currentLayer) {
        // Edges are exclusive, and the given layer must also equal this bar's layer.
        return mouseX > x && mouseX < x + w && mouseY > y && mouseY < y + h && currentLayer == layer;
    }

    public void mouseClicked(int x, int y, int button) {
        if (!isActive) return;
        // The hit test uses the pointer stored by the last draw.
        if (isHover(xPos, yPos + currentScroll, width, spriteHeight, mouseX, mouseY, currentLayer)) {
            isScrolling = true;
        }
    }

    public float getCurrentScroll() {
        // Continuing the example, a thumb at 75 returns 300, which is content height minus track
        // height.
        return currentScroll * scrollRatio;
    }
}
