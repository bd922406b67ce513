/*
 * Drawing helpers for HUD elements whose sizes are scaled down by a divider. They draw a bordered
 * level frame, tile an image clipped by a scissor box, and draw a textured quad from texel
 * coordinates. They also draw a rectangle that can be centred and text with an optional drop
 * shadow. The methods that change the matrix save it with glPushMatrix and restore it with
 * glPopMatrix.
 */
package su.ixneren.lib.api.hud;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import static org.lwjgl.opengl.GL11.*;

import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.utils.ChatMessageUtils;

public class HudRenderUtils {

    /**
     * The outer black border is 5 / divider thick, 2.5 units for divider 2. Its sides fill only
     * the height between the top and bottom strips.
     */
    public static void drawLevelFrame(float x, float y, float width, float height, float divider) {
        float shadowSize = 5f / divider;

        RenderUtils.drawColoredRect(x, y, x + width, y + shadowSize, Color.BLACK, 1);
        RenderUtils.drawColoredRect(x, y + height - shadowSize, x + width, y + height, Color.BLACK, 1);

        RenderUtils.drawColoredRect(x, y + shadowSize, x + shadowSize, y + height - shadowSize, Color.BLACK, 1);
        RenderUtils.drawColoredRect(x + width - shadowSize, y + shadowSize, x + width, y + height - shadowSize, Color.BLACK, 1);

        float lineSize = 5f / divider;

        // The inner bevel uses faint white on the top and left edges and darker black on the right
        // and bottom edges. The bottom strip stops lineSize short of the right strip so the corner
        // is not blended twice.
        RenderUtils.drawColoredRect(x + shadowSize, y + shadowSize, x + width - shadowSize, y + shadowSize + lineSize, Color.WHITE, 0.2f);
        RenderUtils.drawColoredRect(x + shadowSize, y + shadowSize + lineSize, x + shadowSize + lineSize, y + height - shadowSize, Color.WHITE, 0.2f);

        RenderUtils.drawColoredRect(x + width - shadowSize - lineSize, y + shadowSize, x + width - shadowSize, y + height - shadowSize, Color.BLACK, 0.4f);
        RenderUtils.drawColoredRect(x + shadowSize, y + height - shadowSize - lineSize, x + width - shadowSize - lineSize, y + height - shadowSize, Color.BLACK, 0.4f);

    }

    /**
     * The image is read on every call. An IOException draws nothing, and it can only come from the
     * read, which happens before the scissor is enabled, or from closing the stream after it is
     * disabled.
     */
    public static void drawImagePattern(float x, float y, float requiredWidth, float requiredHeight, ResourceLocation pattern, float divider) {
        try (InputStream stream = Minecraft.getMinecraft().getResourceManager().getResource(pattern).getInputStream()) {
            BufferedImage image = ImageIO.read(stream);

            // Tile size in GUI units is the image's pixel size divided by divider: a 64-pixel
            // image with divider 2 gives 32-unit tiles.
            double patternWidth = image.getWidth() / divider;
            double patternHeight = image.getHeight() / divider;

            // Rounding up covers any remainder with a partial tile. For requiredWidth 100 and
            // 32-unit tiles that gives 4 columns reaching 128, and the scissor trims the excess.
            int columns = (int) Math.ceil(requiredWidth / patternWidth);
            int rows = (int) Math.ceil(requiredHeight / patternHeight);

            glEnable(GL_SCISSOR_TEST);
            // The scissor box spans x to x + requiredWidth, turned from GUI units into window pixels
            // by the GUI scale factor, cutting off the overshooting column.
            Minecraft mc = Minecraft.getMinecraft();
            int scaleFactor = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight).getScaleFactor();
            glScissor((int) (x * scaleFactor), 0, (int) (requiredWidth * scaleFactor), (int) requiredHeight * 1000);

            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    // Each tile is drawn at the origin after moving to its cell. The move is
                    // undone right after by the opposite translation instead of a push and pop, so
                    // the matrix is back to its starting state before the next tile.
                    glTranslated(x + j * patternWidth, y + i * patternHeight, 0);

                    RenderUtils.drawColoredRect(0, 0, (float) patternWidth, (float) patternHeight, Color.RED, 1f);
                    RenderUtils.drawPatternImage(0, 0, patternWidth, patternHeight, pattern);

                    glTranslated(-(x + j * patternWidth), -(y + i * patternHeight), 0);
                }
            }

            // Turns the scissor test off so later drawing is not clipped to the pattern box.
            glDisable(GL_SCISSOR_TEST);
        } catch (IOException ignored) {}
    }

    public static void drawTexturedModalRect(double x, double y, double textureX, double textureY, double width, double height, ResourceLocation pattern) {
        Minecraft.getMinecraft().getTextureManager().bindTexture(pattern);

        // 0.00390625 is 1/256, so each texel coordinate is divided by 256 to get its UV.
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;

        glPushMatrix();
        Tessellator tessellator = Tessellator.instance;

        // Standard alpha blending for colour, with the destination alpha left unchanged.
        OpenGlHelper.glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, GL_ONE, GL_ZERO);
        // White keeps the texture's own colours untinted. It is set again after drawing so later
        // draws do not inherit another tint.
        glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

        tessellator.startDrawingQuads();
        // width and height are the quad size both on screen and in texels, and textureX, textureY
        // are the texel origin. With textureX = 16 and width = 32, u runs from 0.0625 to 0.1875.
        tessellator.addVertexWithUV(x + 0,     y + height, 0, (textureX + 0) * uScale,     (textureY + height) * vScale);
        tessellator.addVertexWithUV(x + width, y + height, 0, (textureX + width) * uScale, (textureY + height) * vScale);
        tessellator.addVertexWithUV(x + width, y + 0,      0, (textureX + width) * uScale, (textureY + 0) * vScale);
        tessellator.addVertexWithUV(x + 0,     y + 0,      0, (textureX + 0) * uScale,     (textureY + 0) * vScale);
        tessellator.draw();

        glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        glPopMatrix();
    }


    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color, float opacity, PlaceType placeType) {
        // With CENTERED, x becomes the horizontal centre, so a width of 40 at x 100 spans 80 to
        // 120; y is unchanged. Any other place type treats x as the left edge.
        if (placeType == PlaceType.CENTERED) x-= width / 2;

        RenderUtils.drawColoredRectWidthHeight(x, y, width, height, color, opacity);
    }

    /**
     * Divides a design-size value by the divider, for example get(10, 2) returns 5.
     */
    public static float get(float value, float divider) {
        return value / divider;
    }

    public static void drawText(float x, float y, String text, float scale, Color color, boolean centered, FontRenderer renderer, boolean shadow) {

        glPushMatrix();
        {
            // The centring offset uses the width scaled by scale, so at scale 2 a text 50 units
            // wide starts 50 units left of x.
            glTranslatef(x - (centered ? renderer.getStringWidth(text) * scale / 2 : 0), y, -0.01f);

            Color shadowColor = new Color(42, 42, 42);

            // The shadow's half-unit offset is applied before glScalef, so it stays 0.5 units at
            // any scale.
            glTranslatef(0.5F, 0.5F, 0);
            glPushMatrix();
            {
                glScalef(scale, scale, 1F);
                try {
                    // The shadow is drawn from the text with colour codes stripped, so embedded
                    // codes cannot recolour it. Any exception from drawing it is printed and
                    // skipped, and the main text is still drawn.
                    if (shadow)
                        renderer.drawString(ChatMessageUtils.stripColors(text), 0, 0, shadowColor.getRGB());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            glPopMatrix();

            glTranslatef(-0.5f, -0.5f, 0);

            // A further z shift puts the main text at a different depth from its shadow.
            glTranslatef(0, 0, -0.01f);

            glPushMatrix();
            {
                glScalef(scale, scale, 1F);
                renderer.drawString(text, 0, 0, color.getRGB());
            }
            glPopMatrix();
        }
        glPopMatrix();
    }

    public static void drawText(float x, float y, String text, float scale, Color color, boolean centered, FontRenderer renderer) {
        // Shadow defaults to on.
        drawText(x, y, text, scale, color, centered, renderer, true);
    }
}
