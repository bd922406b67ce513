// Stand-in for Minecraft 1.7.10's FontRenderer (Minecraft is not to be had here): a plain font,
// 9 units a line, drawn from glyphs of a font the JVM has (Minecraft's font sheet is not to be
// had), with the § colour codes.
package net.minecraft.client.gui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureUtil;

import org.lwjgl.opengl.GL11;

public class FontRenderer {

    private static final String COLOR_CODES = "0123456789abcdef";
    private static final int[] COLORS = { 0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
        0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF };
    private static final Font FONT = new Font(Font.DIALOG, Font.PLAIN, 9);

    public int FONT_HEIGHT = 9;

    private final Map<Character, int[]> glyphs = new HashMap<>();
    private final FontMetrics metrics;

    public FontRenderer() {
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        metrics = graphics.getFontMetrics(FONT);
        graphics.dispose();
    }

    public int getStringWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§' && i + 1 < text.length()) {
                i++;
            } else {
                width += metrics.charWidth(c);
            }
        }
        return width;
    }

    /**
     * The text over a copy a quarter as bright, one unit lower right.
     */
    public int drawStringWithShadow(String text, int x, int y, int color) {
        drawString(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        return drawString(text, x, y, color);
    }

    public int drawString(String text, int x, int y, int color) {
        // As in Minecraft, a colour without alpha is drawn opaque.
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        int alpha = color >>> 24;
        int rgb = color & 0xFFFFFF;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        float penX = x;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§' && i + 1 < text.length()) {
                int code = COLOR_CODES.indexOf(Character.toLowerCase(text.charAt(++i)));
                if (code >= 0) {
                    rgb = COLORS[code];
                } else if (Character.toLowerCase(text.charAt(i)) == 'r') {
                    rgb = color & 0xFFFFFF;
                }
                continue;
            }
            int[] glyph = glyph(c);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, glyph[0]);
            GL11.glColor4f((rgb >> 16 & 255) / 255F, (rgb >> 8 & 255) / 255F, (rgb & 255) / 255F, alpha / 255F);
            GL11.glBegin(GL11.GL_QUADS);
            GL11.glTexCoord2f(0, 0);
            GL11.glVertex2f(penX, y);
            GL11.glTexCoord2f(0, 1);
            GL11.glVertex2f(penX, y + glyph[2]);
            GL11.glTexCoord2f(1, 1);
            GL11.glVertex2f(penX + glyph[1], y + glyph[2]);
            GL11.glTexCoord2f(1, 0);
            GL11.glVertex2f(penX + glyph[1], y);
            GL11.glEnd();
            penX += glyph[1];
        }
        GL11.glColor4f(1, 1, 1, 1);
        return (int) penX;
    }

    /**
     * Texture id, width and height of one glyph, drawn white on first use.
     */
    private int[] glyph(char c) {
        return glyphs.computeIfAbsent(c, key -> {
            int width = Math.max(1, metrics.charWidth(key));
            int height = metrics.getHeight();
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            graphics.setFont(FONT);
            graphics.drawString(String.valueOf(key), 0, metrics.getAscent());
            graphics.dispose();
            int id = TextureUtil.glGenTextures();
            TextureUtil.uploadTextureImageAllocate(id, image, false, true);
            return new int[] { id, width, height };
        });
    }
}
