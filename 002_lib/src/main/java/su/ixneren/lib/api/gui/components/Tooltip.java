/*
 * Draws a tooltip box whose first string is a larger title and whose other strings are body lines,
 * sized to fit the widest line. The instance form stores a screen, an anchor point and the lines,
 * then forwards them to the static draw, which can also be called directly. The box grows upward
 * from the anchor and moves left when it would cross the screen's right edge. It is then drawn as
 * a framed panel with the text inside.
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

    public Tooltip() {

    }

    public Tooltip(GuiScreenMeta gui, float x, float y, float z, ArrayList<String> text) {
        this.gui = gui;
        this.x = x;
        this.y = y;
        this.z = z;
        this.text = text;
    }

    public void draw() {
        draw(gui, x, y, z, text);
    }

    public static void draw(GuiScreenMeta gui, float x, float y, float z, List<String> list) {
        // The title is removed from the list below, so the method works on a copy and the caller's
        // list stays unchanged.
        ArrayList<String> text = new ArrayList<>(list);
        GL11.glPushMatrix();
        // Moving 600 units along z draws the box in front of other GUI elements. The push above is
        // matched by a pop in both branches.
        GL11.glTranslatef(0.0F, 0.0F, 600);
        if (text != null && !text.isEmpty()) {

            String name = text.get(0);
            text.remove(0);

            float size = ScaleManager.get(20) * 2;
            float width = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, name, ScaleManager.get(24));
            // Height is top and bottom padding, one title row, one 26-unit row per body line, and
            // a 4-unit gap only when body lines exist. Where get(n) returns n, a title and two
            // lines give 40 + 24 + 52 + 4 = 120.
            float height = (ScaleManager.get(20) * 2) + ScaleManager.get(24) + (ScaleManager.get(26) * text.size()) + (!text.isEmpty() ? ScaleManager.get(4) : 0);

            for (String s : text) {
                float w = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, s, ScaleManager.get(20));
                if (w > width) {
                    width = w;
                }
            }

            // Adds twice the 20-unit inset, so the text has equal margins on both sides.
            width += size;
            // The bottom edge sits at the given y.
            y = y - height;

            // The whole box moves left by its width plus 40 units, which puts it on the other side
            // of the anchor.
            if (x + width > gui.width) {
                GL11.glTranslatef(-width - ScaleManager.get(40), 0.0F, 0.0F);
            }

            if (y + height > gui.height) {
                GL11.glTranslatef(0.0F, -height - ScaleManager.get(40), 0.0F);
            }

            // An outer panel, then an inner panel inset 6 units, which leaves a border ring.
            RenderUtils.drawColoredRect(x, y, x + width, y + height, Color.decode("#291D4C"), 1.0f);
            RenderUtils.drawColoredRect(x + ScaleManager.get(6), y + ScaleManager.get(6), x + width - ScaleManager.get(6), y + height - ScaleManager.get(6), Color.decode("#1B0C1B"), 1.0f);
            float shadowSideSize = ScaleManager.get(10);
            // Bands 10 units wide outside each edge, plus 5-unit corner squares, frame the panel.
            RenderUtils.drawColoredRect(x - shadowSideSize, y, x, y + height, Color.decode("#1B0C1B"), 1.0f);
            RenderUtils.drawColoredRect(x + width + shadowSideSize, y, x + width, y + height, Color.decode("#1B0C1B"), 1.0f);
            RenderUtils.drawColoredRect(x, y - shadowSideSize, x + width, y, Color.decode("#1B0C1B"), 1.0f);
            RenderUtils.drawColoredRect(x, y + height + shadowSideSize, x + width, y + height, Color.decode("#1B0C1B"), 1.0f);

            float shadowCubeSize = ScaleManager.get(5);
            RenderUtils.drawColoredRect(x - shadowCubeSize, y - shadowCubeSize, x, y, Color.decode("#1B0C1B"), 1.0f);
            RenderUtils.drawColoredRect(x + width + shadowCubeSize, y - shadowCubeSize, x + width, y, Color.decode("#1B0C1B"), 1.0f);
            RenderUtils.drawColoredRect(x - shadowCubeSize, y + height + shadowCubeSize, x, y + height, Color.decode("#1B0C1B"), 1.0f);
            RenderUtils.drawColoredRect(x + width + shadowCubeSize, y + height + shadowCubeSize, x + width, y + height, Color.decode("#1B0C1B"), 1.0f);

            CustomFontRenderer.drawString(FontTypes.minecraftRus, name, x + ScaleManager.get(20), y + ScaleManager.get(20), ScaleManager.get(24));

            int i = 0;

            for (String s : text) {
                // Body rows start 54 units down and are 26 apart, matching the rows counted in
                // height.
                CustomFontRenderer.drawString(FontTypes.minecraftRus, s, x + ScaleManager.get(20), y + ScaleManager.get(54) + (ScaleManager.get(26) * i), ScaleManager.get(20));
                i++;
            }

            GL11.glPopMatrix();
        } else {
            GL11.glPopMatrix();
            return;
        }


    }

}
