/*
 * A textured button that draws its normal image and overlays the hover image while the pointer is
 * over it. It calls onClick when the screen reports a click during that hover. Clicks are checked
 * inside render, so the button reacts only on frames where render runs. onClick is empty here, so
 * any click behaviour comes from an override.
 */
package su.ixneren.lib.api.gui.components;

import net.minecraft.util.ResourceLocation;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;

@GradleSideOnly(GradleSide.CLIENT)
public class MetaButton {
    int buttonId;
    int layer;
    float x;
    float y;
    float z;
    float width;
    float height;
    ResourceLocation normal;
    ResourceLocation hover;
    GuiScreenMeta gui;


    public MetaButton(int buttonId, float x, float y, float width, float height, ResourceLocation normal, ResourceLocation hover, int layer, GuiScreenMeta gui) {
        this.buttonId = buttonId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.normal = normal;
        this.hover = hover;
        this.layer = layer;
        this.gui = gui;
    }

    public MetaButton(int buttonId, float x, float y, float z, float width, float height, ResourceLocation normal, ResourceLocation hover, int layer, GuiScreenMeta gui) {
        this(buttonId, x, y, width, height, normal, hover, layer, gui);
        this.z = z;
    }

    public void render() {
        // Layer 0 shows the button on every layer; any other layer shows it only when the screen's
        // current layer matches.
        if (layer == 0 || layer == gui.layer) {
            RenderUtils.drawRect(x, y, width, height, normal);
            if (gui.isHover(x, y, width, height, layer)) {
                RenderUtils.drawRect(x, y, width, height, hover);
                if (gui.isClicked()) {
                    onClick();
                }
            }
        }
    }

    public void onClick() {

    }

    public int getLayer() {
        return layer;
    }
}
