// Stand-in for Minecraft 1.7.10's Gui (Minecraft is not to be had here): the base of screens and
// overlays, holding the z level they draw at.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class Gui {

    protected float zLevel;

    /** Draws the part (u, v, width, height) of the bound 256x256 texture at (x, y). */
    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
        float scale = 1 / 256F;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x, y + height, zLevel, u * scale, (v + height) * scale);
        tessellator.addVertexWithUV(x + width, y + height, zLevel, (u + width) * scale, (v + height) * scale);
        tessellator.addVertexWithUV(x + width, y, zLevel, (u + width) * scale, v * scale);
        tessellator.addVertexWithUV(x, y, zLevel, u * scale, v * scale);
        tessellator.draw();
    }
}
