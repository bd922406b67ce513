package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.handlers.currency.Currency;

/**
 * Drawing helpers for MetaLib screens: textures, flat and gradient rectangles, frames, cards and
 * currency amounts, in the units of the current matrix. Textures are drawn in the current colour;
 * coloured shapes leave the colour white.
 */
public class RenderUtils {

    /**
     * Whether the mouse is over the rectangle (left and top edges included) and the required layer
     * is the one shown.
     */
    public static boolean isHover(float x, float y, float width, float height, float mouseX, float mouseY, int requiredLayer, int currentLayer) {
        return requiredLayer == currentLayer && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public static void drawRect(float x, float y, float width, float height, MetaAsset asset) {
        drawRect(x, y, width, height, asset.getLocation());
    }

    /**
     * Draws the whole texture stretched over the rectangle.
     */
    public static void drawRect(float x, float y, float width, float height, ResourceLocation texture) {
        Minecraft.getMinecraft().getTextureManager().bindTexture(texture);
        drawBoundTexture(x, y, width, height);
    }

    public static void drawPatternImage(double x, double y, double width, double height, ResourceLocation texture) {
        drawRect((float) x, (float) y, (float) width, (float) height, texture);
    }

    /**
     * Draws the texture bound now, whole, over the rectangle.
     */
    public static void drawBoundTexture(float x, float y, float width, float height) {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 0);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0, 1);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f(1, 1);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f(1, 0);
        GL11.glVertex2f(x + width, y);
        GL11.glEnd();
    }

    public static void drawColoredRect(float x1, float y1, float x2, float y2, Color color) {
        drawColoredRect(x1, y1, x2, y2, color, color.getAlpha() / 255F);
    }

    /**
     * Fills the rectangle between two corners, in either order.
     */
    public static void drawColoredRect(float x1, float y1, float x2, float y2, Color color, float opacity) {
        drawGradientRect(x1, y1, 0, x2, y2, color.getRGB(), color.getRGB(), opacity);
    }

    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color, float opacity) {
        drawColoredRect(x, y, x + width, y + height, color, opacity);
    }

    /**
     * A frame of the given thickness inside the rectangle.
     */
    public static void drawEmptyRectangle(float x, float y, float width, float height, Color color, float opacity, float thickness) {
        drawColoredRectWidthHeight(x, y, width, thickness, color, opacity);
        drawColoredRectWidthHeight(x, y + height - thickness, width, thickness, color, opacity);
        drawColoredRectWidthHeight(x, y + thickness, thickness, height - thickness * 2, color, opacity);
        drawColoredRectWidthHeight(x + width - thickness, y + thickness, thickness, height - thickness * 2, color, opacity);
    }

    /**
     * A vertical gradient from the top colour to the bottom one (ARGB) at depth z.
     */
    public static void drawGradientRect(float x1, float y1, float z, float x2, float y2, int colorTop, int colorBottom) {
        drawGradient(x1, y1, z, x2, y2, colorTop, colorBottom, (colorTop >>> 24) / 255F, (colorBottom >>> 24) / 255F);
    }

    /**
     * A vertical gradient between two RGB colours at one opacity.
     */
    public static void drawGradientRect(float x1, float y1, float z, float x2, float y2, int colorTop, int colorBottom, float opacity) {
        drawGradient(x1, y1, z, x2, y2, colorTop, colorBottom, opacity, opacity);
    }

    private static void drawGradient(float x1, float y1, float z, float x2, float y2, int colorTop, int colorBottom, float alphaTop, float alphaBottom) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        setRGB(colorTop, alphaTop);
        GL11.glVertex3f(x2, y1, z);
        GL11.glVertex3f(x1, y1, z);
        setRGB(colorBottom, alphaBottom);
        GL11.glVertex3f(x1, y2, z);
        GL11.glVertex3f(x2, y2, z);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void setRGB(int hex, float alpha) {
        GL11.glColor4f((hex >> 16 & 255) / 255F, (hex >> 8 & 255) / 255F, (hex & 255) / 255F, alpha);
    }

    /**
     * A glow of sixteen beams in the colour, fading from the origin to their tips and turning
     * slowly round it, as the dragon's dying rays; lengths are in the units of the current matrix.
     */
    public static void renderDragonEffect(Color color) {
        float turn = System.currentTimeMillis() % 36000L / 100F;
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glDepthMask(false);
        for (int i = 0; i < 16; i++) {
            GL11.glRotatef(turn + i * 47, 0, 1, 0);
            GL11.glRotatef(i * 83, 1, 0, 0);
            GL11.glRotatef(i * 29, 0, 0, 1);
            float length = 0.6F + i % 4 * 0.1F;
            float width = length * 0.15F;
            GL11.glBegin(GL11.GL_TRIANGLE_FAN);
            setRGB(color.getRGB(), 0.6F);
            GL11.glVertex3f(0, 0, 0);
            setRGB(color.getRGB(), 0);
            GL11.glVertex3f(-0.866F * width, length, -0.5F * width);
            GL11.glVertex3f(0.866F * width, length, -0.5F * width);
            GL11.glVertex3f(0, length, width);
            GL11.glVertex3f(-0.866F * width, length, -0.5F * width);
            GL11.glEnd();
        }
        GL11.glDepthMask(true);
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glPopMatrix();
    }

    /**
     * The box of a modal pane, in the tooltip's colours: a light edge 6 units wide round a dark
     * body.
     */
    public static void drawModalBackground(float x, float y, float width, float height) {
        float edge = ScaleManager.get(6);
        drawColoredRectWidthHeight(x, y, width, height, Color.decode("#291D4C"), 1);
        drawColoredRectWidthHeight(x + edge, y + edge, width - edge * 2, height - edge * 2, Color.decode("#1B0C1B"), 1);
    }

    /**
     * A translucent black card with an opaque black border of the given width.
     */
    public static void drawBlackCard(float x, float y, float width, float height, float opacity, float border) {
        drawColoredRectWidthHeight(x, y, width, height, Color.BLACK, opacity);
        drawEmptyRectangle(x, y, width, height, Color.BLACK, 1, border);
    }

    /**
     * The currency icon, a square of currencyHeight, then after spaceBetween the amount in the
     * given colour code (the currency's colour when null), raised as the texts beside it are.
     * Draws only when draw is set; returns the width either way.
     */
    public static float drawCurrencyDue(float x, float y, float currencyHeight, float fontSize, Currency currency, int amount, boolean draw, float spaceBetween, String color) {
        String text = (color != null ? color : "§" + currency.getCurrencyDisplayColor()) + amount;
        if (draw) {
            drawRect(x, y, currencyHeight, currencyHeight, currency.getIcon());
            CustomFontRenderer.drawString(FontTypes.minecraftFive, text, x + currencyHeight + spaceBetween, y - currencyHeight * 0.0625F * 1.5F, fontSize);
        }
        return currencyHeight + spaceBetween + CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, fontSize);
    }

    /**
     * Text centred on a point of the world, turned to face the viewer, scale world units to a font
     * pixel. For the world pass, whose camera sits at the player between its last two ticks.
     */
    public static void drawText3D(String text, float x, float y, float z, int color, float partialTicks, float scale, boolean shadow) {
        Minecraft mc = Minecraft.getMinecraft();
        EntityPlayer viewer = mc.thePlayer;
        GL11.glPushMatrix();
        GL11.glTranslated(
            x - (viewer.lastTickPosX + (viewer.posX - viewer.lastTickPosX) * partialTicks),
            y - (viewer.lastTickPosY + (viewer.posY - viewer.lastTickPosY) * partialTicks),
            z - (viewer.lastTickPosZ + (viewer.posZ - viewer.lastTickPosZ) * partialTicks));
        GL11.glRotatef(-viewer.rotationYaw, 0, 1, 0);
        GL11.glRotatef(viewer.rotationPitch, 1, 0, 0);
        GL11.glScalef(-scale, -scale, scale);
        int left = -mc.fontRenderer.getStringWidth(text) / 2;
        int top = -mc.fontRenderer.FONT_HEIGHT / 2;
        if (shadow) {
            mc.fontRenderer.drawStringWithShadow(text, left, top, color);
        } else {
            mc.fontRenderer.drawString(text, left, top, color);
        }
        GL11.glPopMatrix();
    }
}
