/*
 * Contract for stackable modal panes: draw, close, report the layer and link the pane beneath.
 */
package su.ixneren.lib.api.gui.components.modal;

public interface IModalPane {
    void draw(float mouseX, float mouseY, boolean drawBackground);

    void close();

    int getLayer();

    void setPreviousPane(IModalPane previousPane);
}
