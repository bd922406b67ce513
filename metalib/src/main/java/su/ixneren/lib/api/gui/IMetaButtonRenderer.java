package su.ixneren.lib.api.gui;

/**
 * What ButtonRenderUtils needs from the screen it draws on: its mouse position, layer and z level,
 * and its hover check.
 */
public interface IMetaButtonRenderer {

    float getMouseX();

    float getMouseY();

    int getLayer();

    float getZLevel();

    /**
     * Whether the mouse is over the rectangle while the screen shows the given layer.
     */
    boolean isHover(float x, float y, float width, float height, int layer);
}
