/*
 * Draws and measures text in a TrueType font loaded through Minecraft's resource manager.
 * drawString and getStringWidth both fetch a Glyphs set for the font at the size rounded to whole
 * pixels; fonts and glyph sets are cached in two static maps that are never cleared here. Each
 * Glyph measures its advance when created and renders itself with AWT into a GL texture the first
 * time it is drawn, so drawing needs the thread that holds the GL context. Both methods skip a §
 * and the character after it in the same way, so measured widths match what is drawn.
 */
package su.ixneren.lib.api.fonts;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.utils.ColorUtils;

/**
 * Draws text in a CustomFont, read from "fonts/<file>" in the font's resource domain; a font file
 * that is absent gives way to a font the JVM has. The size is the height of a line in the units
 * drawn in; § colour codes change the colour, §r restores it.
 */
@GradleSideOnly(GradleSide.CLIENT)
public class CustomFontRenderer {

    /**
     * Keyed by "domain:file" and shared by every size of that font.
     */
    private static final Map<String, Font> FONTS = new HashMap<>();
    /**
     * Keyed by "domain:file@pixels": sizes 9.4 and 8.6 both round to 9 and share one entry, while
     * 9.6 gets its own entry at 10.
     */
    private static final Map<String, Glyphs> SIZES = new HashMap<>();

    public static void drawString(CustomFont font, String text, float x, float y) {
        drawString(font, text, x, y, font.getSize());
    }

    public static void drawString(CustomFont font, String text, float x, float y, float size) {
        drawString(font, text, x, y, size, 0xFFFFFFFF, PlaceType.DEFAULT);
    }

    public static void drawString(CustomFont font, String text, float x, float y, float size, int color, PlaceType placeType) {
        if (placeType == PlaceType.CENTERED) {
            // CENTERED puts the middle of the text at x; LEFT shifts the whole width back so that
            // the text ends at x.
            x -= getStringWidth(font, text, size) / 2;
        } else if (placeType == PlaceType.LEFT) {
            x -= getStringWidth(font, text, size);
        }
        // A colour without alpha is drawn opaque, as Minecraft's font renderer does.
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        int rgb = color & 0xFFFFFF;
        Glyphs glyphs = glyphs(font, size);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A § at the very end has no code after it and is drawn as an ordinary glyph. Unknown
            // codes such as §l are consumed but change nothing.
            if (c == '§' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                if ("0123456789abcdef".indexOf(code) >= 0) {
                    // A colour code replaces only the RGB part; the alpha of color is combined
                    // back in when each glyph is drawn.
                    rgb = ColorUtils.getFromCode(code).getRGB() & 0xFFFFFF;
                } else if (code == 'r') {
                    rgb = color & 0xFFFFFF;
                }
                continue;
            }
            Glyph glyph = glyphs.get(c);
            // Whitespace gets no texture but still moves x on by its advance.
            if (!Character.isWhitespace(c)) {
                glyph.draw(x, y, color & 0xFF000000 | rgb);
            }
            x += glyph.advance;
        }
    }

    public static float getStringWidth(CustomFont font, String text, float size) {
        Glyphs glyphs = glyphs(font, size);
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            // Skips each § and its code just as drawString does, so the width counts only the
            // glyphs that advance x.
            if (text.charAt(i) == '§' && i + 1 < text.length()) {
                i++;
            } else {
                width += glyphs.get(text.charAt(i)).advance;
            }
        }
        return width;
    }

    /**
     * The glyphs of the font at a whole pixel size.
     */
    private static Glyphs glyphs(CustomFont font, float size) {
        // At least one pixel, so a size of 0.3 still yields a usable font.
        int pixels = Math.max(1, Math.round(size));
        String name = font.getLocationId() + ":" + font.getFont();
        return SIZES.computeIfAbsent(name + "@" + pixels, key -> new Glyphs(FONTS.computeIfAbsent(name, file -> loadFont(font)), pixels));
    }

    private static Font loadFont(CustomFont font) {
        ResourceLocation location = new ResourceLocation(font.getLocationId(), "fonts/" + font.getFont());
        try (InputStream stream = Minecraft.getMinecraft().getResourceManager().getResource(location).getInputStream()) {
            return Font.createFont(Font.TRUETYPE_FONT, stream);
        } catch (IOException | FontFormatException e) {
            // Falls back to Dialog at point size 1; Glyphs rescales it to the line height like any
            // loaded font.
            return new Font(Font.DIALOG, Font.PLAIN, 1);
        }
    }

    private static FontMetrics metrics(Font font) {
        // The 1x1 image exists only to obtain a Graphics2D that can produce metrics.
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        FontMetrics metrics = graphics.getFontMetrics(font);
        graphics.dispose();
        return metrics;
    }

    /**
     * Glyphs of one font at one size, each made when first asked for.
     */
    private static class Glyphs {

        private final Map<Character, Glyph> glyphs = new HashMap<>();
        private final Font font;
        private final FontMetrics metrics;
        private final int height;

        Glyphs(Font base, int height) {
            // Sized so that ascent and descent together fill the line.
            FontMetrics unit = metrics(base.deriveFont(100F));
            // Worked example: if ascent plus descent is 125 at 100 points, then a 10-pixel line
            // gives 10 * 100 / 125 = 8 points.
            this.font = base.deriveFont(height * 100F / (unit.getAscent() + unit.getDescent()));
            this.metrics = metrics(font);
            this.height = height;
        }

        Glyph get(char character) {
            return glyphs.computeIfAbsent(character, c -> new Glyph(font, metrics, c, height));
        }
    }

    /**
     * One character drawn white into its own texture (made on the first draw), tinted when drawn.
     */
    private static class Glyph {

        final float advance;
        private final Font font;
        private final FontMetrics metrics;
        private final char character;
        private final int height;
        private int textureId = -1;
        private int width;

        Glyph(Font font, FontMetrics metrics, char character, int height) {
            this.font = font;
            this.metrics = metrics;
            this.character = character;
            this.height = height;
            // Fixed at creation so that measuring never needs a texture; getStringWidth and
            // drawString both sum this value.
            this.advance = (float) font.getStringBounds(String.valueOf(character), metrics.getFontRenderContext()).getWidth();
        }

        void draw(float x, float y, int color) {
            if (textureId == -1) {
                // For example, an advance of 5.3 gives a texture 8 pixels wide. x still moves on
                // only by the advance, so neighbouring quads overlap by the extra pixels.
                width = (int) Math.ceil(advance) + 2;
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
                Graphics2D graphics = image.createGraphics();
                graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                graphics.setFont(font);
                // The baseline is set at the ascent, so the top of the texture is the top of the
                // line and the y passed to drawString is the line's top edge.
                graphics.drawString(String.valueOf(character), 0, metrics.getAscent());
                graphics.dispose();
                textureId = TextureUtil.glGenTextures();
                // The id is kept, so later draws of this character only bind the texture.
                TextureUtil.uploadTextureImageAllocate(textureId, image, false, true);
            }
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
            // Unpacks ARGB; >>> keeps the alpha unsigned, so 0xFF000000 gives an alpha of 1.
            GL11.glColor4f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, (color >>> 24) / 255F);
            RenderUtils.drawBoundTexture(x, y, width, height);
            // Resets the colour to white so that drawing after the text is not tinted.
            GL11.glColor4f(1, 1, 1, 1);
        }
    }
}
