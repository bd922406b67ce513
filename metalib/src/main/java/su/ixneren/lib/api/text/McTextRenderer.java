/*
 * Draws text in Minecraft's default font at a given scale, placed horizontally by PlaceType. The
 * shadow variant calls drawText twice with the same placement, first for the offset shadow and
 * then for the main text.
 */
package su.ixneren.lib.api.text;

import java.awt.Color;

import net.minecraft.client.Minecraft;

import static org.lwjgl.opengl.GL11.*;

import su.ixneren.lib.api.fonts.PlaceType;

public class McTextRenderer {

    public static void drawText(String text, float x, float y, float scale, Color color, PlaceType position) {
        float textWidth = Minecraft.getMinecraft().fontRenderer.getStringWidth(text) * scale;

        // CENTERED makes x the centre and LEFT makes x the right end of the text; any other value
        // leaves x as the left edge. For a 50-unit text at scale 2 and x 200, CENTERED starts at
        // 150 and LEFT at 100.
        switch (position) {
            case CENTERED:
                x -= textWidth / 2;
                break;
            case LEFT:
                x -= textWidth;
                break;
            default:
                break;
        }

        glPushMatrix();

        glTranslatef(x, y, 0);
        // Scaling after the translation keeps x and y in unscaled units.
        glScalef(scale, scale, scale);

        Minecraft.getMinecraft().fontRenderer.drawString(text, 0, 0, color.getRGB());

        glPopMatrix();
    }


    public static void drawTextWithShadow(
            String text, float x, float y, float scale, Color color, PlaceType placeType,
            float xShadowDisplacement, float yShadowDisplacement, Color shadowColor)
    {
        // The shadow is drawn first so the main text lands on top.
        McTextRenderer.drawText(text, x + xShadowDisplacement, y + yShadowDisplacement, scale, shadowColor, placeType);
        McTextRenderer.drawText(text, x, y, scale, color, placeType);
    }
}
