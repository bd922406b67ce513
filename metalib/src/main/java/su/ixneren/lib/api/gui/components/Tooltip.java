/*
 * Draws a boxed tooltip whose first line is a larger heading and whose other lines are body text,
 * placed above a given point and kept away from the screen edges. An instance only stores its
 * arguments and forwards them to the static draw. The static draw does all the measuring and
 * drawing inside its own pushed matrix at a raised depth.
 */
package su.ixneren.lib.api.gui.components;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class Tooltip {

    public GuiScreenMeta gui;
    public float x, y, z;
    public ArrayList<String> text;

    public Tooltip() {}

    public Tooltip(GuiScreenMeta gui, float x, float y, float z, ArrayList<String> text) {
        this.gui = gui;
        this.x = x;
        this.y = y;
        this.z = z;
        this.text = text;
    }

    public void draw() {
        Tooltip.draw(gui, x, y, z, text);
    }

    public static void draw(GuiScreenMeta gui, float x, float y, float z, List<String> list) {

        // Copies the list because the heading is removed from it below, which leaves the caller's
        // list untouched.
        ArrayList<String> text = new ArrayList<>(list);

        GL11.glPushMatrix();
        // Raises the whole tooltip to z 600 so it draws in front of content at lower depths.
        GL11.glTranslatef(0, 0, 600);

        // An empty list draws nothing, but the matrix pushed above must still be popped.
        if (text.isEmpty()) {
            GL11.glPopMatrix();
            return;
        }

        String heading = text.get(0);
        text.remove(0);

        float baseWidth = ScaleManager.get(20) * 2;
        float width = CustomFontRenderer.getStringWidth(
            FontTypes.minecraftRus,
            heading,
            ScaleManager.get(24));
        // Height is 40 of padding, a 24 heading, 26 per body line and 4 more when body lines
        // exist; two body lines give 40 + 24 + 52 + 4 = 120 scaled units.
        float height = ScaleManager.get(20) * 2 + ScaleManager.get(24)
            + ScaleManager.get(26) * text.size()
            + (!text.isEmpty() ? ScaleManager.get(4) : 0);

        for (String s : text) {
            float w = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, s, ScaleManager.get(20));
            if (w > width) {
                width = w;
            }
        }

        // Width is the widest line, the heading measured at size 24 and body lines at 20, plus 20
        // of padding on each side.
        width += baseWidth;

        // Moving y up by the height puts the tooltip's bottom edge at the given point.
        y -= height;

        float border = ScaleManager.get(40);

        // These overflow checks use x and y before the clamps below, and they shift the drawing by
        // the box size plus the 40 border instead of changing x or y.
        if (x + width > gui.width) {
            GL11.glTranslatef(-width - border, 0, 0);
        }

        if (y + height > gui.height) {
            GL11.glTranslatef(0, -height - border, 0);
        }

        // The clamps keep the box at least 40 scaled units from the top and left edges.
        if (y < border) {
            y = border;
        }

        if (x < border) {
            x = border;
        }

        RenderUtils.drawColoredRect(x, y, x + width, y + height, Color.decode("#291D4C"), 1);
        // Inner panel inset by 6 on every side, leaving a 6 wide frame of the outer colour.
        RenderUtils.drawColoredRect(
            x + ScaleManager.get(6.0F),
            y + ScaleManager.get(6.0F),
            x + width - ScaleManager.get(6.0F),
            y + height - ScaleManager.get(6.0F),
            Color.decode("#1B0C1B"),
            1);

        float shadowSideSize = ScaleManager.get(10);

        // Strips 10 wide along each side and 5 unit squares at each corner frame the box in the
        // inner colour.
        RenderUtils.drawColoredRect(x - shadowSideSize, y, x, y + height, Color.decode("#1B0C1B"), 1);
        RenderUtils.drawColoredRect(x + width + shadowSideSize, y, x + width, y + height, Color.decode("#1B0C1B"), 1);
        RenderUtils.drawColoredRect(x, y - shadowSideSize, x + width, y, Color.decode("#1B0C1B"), 1);
        RenderUtils.drawColoredRect(x, y + height + shadowSideSize, x + width, y + height, Color.decode("#1B0C1B"), 1);

        float shadowCubeSize = ScaleManager.get(5);

        RenderUtils
            .drawColoredRect(x - shadowCubeSize, y - shadowCubeSize, x, y, Color.decode("#1B0C1B"), 1);
        RenderUtils.drawColoredRect(
            x + width + shadowCubeSize,
            y - shadowCubeSize,
            x + width,
            y,
            Color.decode("#1B0C1B"),
            1);
        RenderUtils.drawColoredRect(
            x - shadowCubeSize,
            y + height + shadowCubeSize,
            x,
            y + height,
            Color.decode("#1B0C1B"),
            1);
        RenderUtils.drawColoredRect(
            x + width + shadowCubeSize,
            y + height + shadowCubeSize,
            x + width,
            y + height,
            Color.decode("#1B0C1B"),
            1);

        GL11.glPushMatrix();
        // Raises the text another 100 so it draws over the rectangles; the heading starts at y +
        // 20, body lines at y + 54, each 26 below the last.
        GL11.glTranslatef(0, 0, 100);
        CustomFontRenderer.drawString(
            FontTypes.minecraftRus,
            heading,
            x + ScaleManager.get(20),
            y + ScaleManager.get(20),
            ScaleManager.get(24));
        int i = 0;
        for (String s : text) {
            CustomFontRenderer.drawString(
                FontTypes.minecraftRus,
                s,
                x + ScaleManager.get(20),
                y + ScaleManager.get(54) + ScaleManager.get(26) * i,
                ScaleManager.get(20));
            i++;
        }
        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }
}
