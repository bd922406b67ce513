/*
 * Draws a string with Minecraft's font renderer at a given position and scale, aligned by a
 * PlaceType. The shadow variant draws the same string twice, with the offset shadow first, so the
 * main text lands on top.
 */
package su.ixneren.lib.api.text;

import java.awt.Color;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.PlaceType;

public class McTextRenderer {




    public static void drawText(String text, float x, float y, float scale, Color color, PlaceType position) {
        // Width is measured unscaled and then multiplied, so it matches the scaled drawing below;
        // 40 pixels at scale 0.5 gives 20.
        float textWidth = Minecraft.func_71410_x().field_71466_p.func_78256_a(text) * scale;

        switch (position) {
            case CENTERED:
                x -= textWidth / 2.0F;
                break;
            
            case LEFT:
                // LEFT shifts by the whole width, so the string ends at x.
                x -= textWidth;
                break;

            default:
            
            break;
        }


        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        GL11.glScalef(scale, scale, scale);
        Minecraft.func_71410_x().field_71466_p.func_78276_b(text, 0, 0, color.getRGB());
        GL11.glPopMatrix();
    };

    public static void drawTextWithShadow(String text, float x, float y, float scale, Color color, PlaceType placeType, float xShadowDisplacement, float yShadowDisplacement, Color shadowColor) {
        drawText(text, x + xShadowDisplacement, y + yShadowDisplacement, scale, shadowColor, placeType);
        drawText(text, x, y, scale, color, placeType);
    }

}
