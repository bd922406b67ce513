/*
 * Draws a progress ring as smoothed GL points around a centre, one point per step. A 0–100
 * progress value sets the number of points. Progress changes through setProgress, which stores the
 * value as given, or through add and reduce, which clamp it. The next drawScreen shows the change.
 */
package su.ixneren.lib.api.gui.components;

import org.lwjgl.opengl.GL11;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.lib.api.gui.utils.RenderUtils;

@GradleSideOnly(GradleSide.CLIENT)
public class MetaRoundPoint {

    private int xPos;
    private float progress;
    private int yPos;
    private int hex;
    private float width, radius;

    public int getYPos() {
        return yPos;
    }

    public float getRadius() {
        return radius;
    }

    public float getProgress() {
        return progress;
    }

    public void setHex(int hex) {
        this.hex = hex;
    }

    public float getWidth() {
        return width;
    }

    public void setXPos(int xPos) {
        this.xPos = xPos;
    }

    public MetaRoundPoint(int xPos, int yPos, float radius, float width, float progress, int hexColor) {
        this.xPos = xPos;
        this.yPos = yPos;
        this.radius = radius;
        this.width = width;
        this.progress = progress;
        this.hex = hexColor;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void drawScreen(int mouseX, int mouseY) {
        GL11.glPushMatrix();
        // Texturing is off for the plain points and is turned back on at the end. Colour is reset
        // to white there so later textured drawing is not tinted.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_POINT_SMOOTH);
        GL11.glHint(GL11.GL_POINT_SMOOTH_HINT, GL11.GL_NICEST);
        GL11.glPointSize(width);
        GL11.glBegin(GL11.GL_POINTS);
        // A progress of 100 gives 180 points, a full circle, and 50 gives 90 points. The cast
        // drops any fraction.
        float steps = progress * 180f / 100f;
        for (int i = (int) steps; i > 0; --i) {
            // each step advances two degrees
            double angle = (134 + i) * (Math.PI / 90);
            // Step 1 lands at 270 degrees, where cos is 0 and sin is -1, so the first point sits
            // radius units above the centre on screen. Because x is mirrored, higher steps run
            // toward the left side.
            double newX = radius * Math.cos(angle);
            double newY = radius * Math.sin(angle);
            RenderUtils.setRGB(this.hex, 1F);
            GL11.glVertex2d(this.xPos - newX, this.yPos + newY);
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_POINT_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glPopMatrix();
    }

    public int getXPos() {
        return xPos;
    }

    public void setYPos(int yPos) {
        this.yPos = yPos;
    }

    public void addProgress(float amount) {
        progress += amount;
        if (progress > 100) progress = 100;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getHex() {
        return hex;
    }

    public void reduceProgress(float amount) {
        progress -= amount;
        if (progress < 0) progress = 0;
    }

}
