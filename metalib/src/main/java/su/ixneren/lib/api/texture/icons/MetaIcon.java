/*
 * Wraps one IIcon from the meta icons atlas and draws it as a textured quad with Tessellator.
 * INVALID, like any instance holding a null icon, draws a solid red rectangle instead, which marks
 * names that were never registered. Both int overloads widen to the double version, and the
 * four-argument one uses z 1.
 */
package su.ixneren.lib.api.texture.icons;

import java.awt.Color;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.gui.utils.RenderUtils;

@RequiredArgsConstructor
public class MetaIcon implements IMetaIcon {

    public static final MetaIcon INVALID = new MetaIcon(null);

    private final IIcon icon;

    @Override
    public IMetaIcon bind() {
        Minecraft.getMinecraft().getTextureManager().bindTexture(
            MetaIconsTextureMap.locationMetaIconsTexture
        );

        return this;
    }

    @Override
    public IMetaIcon render(int xPosition, int yPosition, int width, int height, float zLevel) {
        return render((double) xPosition, (double) yPosition, (double) width, (double) height, (double) zLevel);
    }

    @Override
    public IMetaIcon render(int xPosition, int yPosition, int width, int height) {
        return render(xPosition, yPosition, width, height, 1D);
    }

    @Override
    public IMetaIcon render(double xPosition, double yPosition, double width, double height, double zLevel) {
        // Resets the colour to opaque white so a colour left by earlier drawing does not tint the
        // icon.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        if (this.icon == null) {
            RenderUtils.drawColoredRectWidthHeight(
                (float) xPosition,
                (float) yPosition,
                (float) width,
                (float) height,
                Color.RED,
                1f
            );

            return this;
        }

        // Binding happens on every render, so callers need not bind the atlas first.
        this.bind();

        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        // Corners go bottom-left, bottom-right, top-right, top-left, with y growing downward, so
        // max V sits at y plus height and the image is upright.
        tessellator.addVertexWithUV(
            xPosition, yPosition + height, zLevel,
            this.icon.getMinU(),
            this.icon.getMaxV()
        );
        tessellator.addVertexWithUV(
            xPosition + width, yPosition + height, zLevel,
            this.icon.getMaxU(),
            this.icon.getMaxV()
        );
        tessellator.addVertexWithUV(
            xPosition + width, yPosition, zLevel,
            this.icon.getMaxU(),
            this.icon.getMinV()
        );
        tessellator.addVertexWithUV(
            xPosition, yPosition, zLevel,
            this.icon.getMinU(),
            this.icon.getMinV()
        );
        tessellator.draw();

        return this;
    }
}
