/*
 * Draws text that RGBSettings.split divides into segments, each with its own colour settings, and
 * measures the same text with that colour information removed. Drawing walks the segments and
 * passes each whole segment, or each character, to the parent drawing method at the current
 * field_78295_j. The colour of each call takes the opacity of the caller's colour. A segment equal
 * to the key group.techadmin.prefix is drawn as a framed badge instead, with a fixed caption in
 * the minecraft_five renderer. The width method reserves the same space for that badge.
 */
package su.ixneren.lib.api.mcfonts.renderer;

import java.awt.Color;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.mcfonts.MinecraftFontHandler;
import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.lib.utils.data.MetaPair;
import su.ixneren.lib.utils.rgb.IColor;
import su.ixneren.lib.utils.rgb.RGBSettings;

@ParametersAreNonnullByDefault
public class RGBFontRenderer extends FontRenderer {
    public RGBFontRenderer(GameSettings gameSettingsIn, ResourceLocation location, TextureManager textureManagerIn, boolean unicode) {
        super(gameSettingsIn, location, textureManagerIn, unicode);
    }

    /**
     * Returns 0 without drawing for null text; otherwise returns field_78295_j after the last
     * segment, truncated to int.
     */
    @Override
    public int func_85187_a(String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }

        List<MetaPair<String, RGBSettings>> settings = RGBSettings.split(text);
        int currentColor = color;
        // Starting from x, field_78295_j is the position that every draw call below reads and that
        // the badge branch advances.
        field_78295_j = x;

        for (MetaPair<String, RGBSettings> tuple : settings) {
            String s = tuple.getFirst();
            RGBSettings set = tuple.getSecond();

            // The tech admin group key is drawn as a framed badge instead of text
            if (s.equalsIgnoreCase("group.techadmin.prefix")) {
                String prefix = "РАЗРАБОТЧИК";
                Color prefixColor = Color.decode("#555555");
                // This matches the 0.777777778 passed to glScaled below, so the measured caption
                // width equals the drawn width. For example, a caption measured at 90 gives 70,
                // and the badge is 75 wide.
                float prefixTextScale = 0.7777778f;
                float prefixX = field_78295_j;
                float prefixY = y;
                float prefixTextWidth = MinecraftFontHandler.getInstance().getFontRenderer("minecraft_five").func_78256_a(prefix) * prefixTextScale;
                float prefixWidth = prefixTextWidth + 5f;
                // The badge fades with the caller's colour: that colour's opacity is divided by
                // 255 to get the fraction the rectangle helpers take.
                float opacity = ColorUtils.getOpacity(color) / 255f;

                // The fill and the white outline are one pixel narrower and two pixels shorter
                // than field_78288_b, while the shadow outline drawn after them spans the full
                // badge width.
                RenderUtils.drawColoredRectWidthHeight(prefixX, prefixY, prefixWidth - 1, field_78288_b - 2, prefixColor, opacity);
                RenderUtils.drawEmptyRectangle(prefixX, prefixY, prefixWidth - 1, field_78288_b - 2, Color.WHITE, 0.5f * opacity, 1f, true, false, true, false);
                RenderUtils.drawEmptyRectangle(prefixX, prefixY, prefixWidth, field_78288_b - 1, new Color(ColorUtils.getShadowColor(prefixColor.getRGB())), opacity, 1f, false, true, false, true);
                GL11.glPushMatrix();
                // Centres the scaled caption horizontally in the badge and lowers it half a pixel;
                // the matrix push and pop keep the scale from reaching later segments.
                GL11.glTranslated(prefixX + prefixWidth / 2 - prefixTextWidth / 2, prefixY + 0.5, 0);
                GL11.glScaled(0.777777778, 0.777777778, 1);
                // currentColor here is whatever the previous segment left, or the caller's colour
                // if the badge comes first.
                MinecraftFontHandler.getInstance().getFontRenderer("minecraft_five").func_85187_a(prefix, 0, 0, ColorUtils.transferOpacity(currentColor, color), true);
                GL11.glPopMatrix();
                // Advances past the badge so the next segment starts after it; the key text itself
                // is never passed to the parent method.
                field_78295_j += prefixWidth;
                continue;
            }

            // A fixed-colour segment is drawn in one call with its first colour, or with the
            // caller's colour when getColorAt(0) is null. The segment's format string goes in
            // front of the text.
            if (set.isFixedColor()) {
                currentColor = Optional.ofNullable(set.getColorAt(0)).map(IColor::toInt).orElse(color);
                super.func_85187_a(set.getFormatString() + s, (int) field_78295_j, y, ColorUtils.transferOpacity(currentColor, color), dropShadow);
            } else {
                // Otherwise each character is drawn on its own so that getColorAt(i) can colour
                // it, with the format string placed before every character.
                for (int i = 0; i < s.length(); i++) {
                    currentColor = Optional.ofNullable(set.getColorAt(i)).map(IColor::toInt).orElse(color);
                    super.func_85187_a(set.getFormatString() + s.charAt(i), (int) field_78295_j, y, ColorUtils.transferOpacity(currentColor, color), dropShadow);
                }
            }
        }

        return (int) field_78295_j;
    }

    @Override
    public int func_78256_a(String text) {
        // Null is passed straight to the parent method.
        if (text == null) {
            return super.func_78256_a(null);
        }

        // The badge is measured with the same scale and 5 px padding as the drawing code, and the
        // text around it is measured without the key.
        if (text.contains("group.techadmin.prefix")) {
            String prefix = "РАЗРАБОТЧИК";
            float prefixTextScale = 0.7777778f;
            float prefixWidth = MinecraftFontHandler.getInstance().getFontRenderer("minecraft_five").func_78256_a(prefix) * prefixTextScale + 5f;
            // Each call removes one occurrence of the key, so each occurrence adds one truncated
            // badge width, for example 75, to the width of the remaining text.
            return (int) prefixWidth + func_78256_a(text.replaceFirst(Pattern.quote("group.techadmin.prefix"), ""));
        }

        // Measures only the plain text of the split segments, so colour information adds no width.
        return super.func_78256_a(RGBSettings.split(text).stream().map(MetaPair::getFirst).collect(Collectors.joining()));
    }
}
