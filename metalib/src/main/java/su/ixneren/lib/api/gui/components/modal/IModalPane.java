/*
 * Contract for stackable modal panes, each able to chain to a previous pane.
 */
package su.ixneren.lib.api.gui.components.modal;

public interface IModalPane {
    void draw(float mouseX, float mouseY, boolean drawBackground);
    void close();
    int getLayer();
    void setPreviousPane(IModalPane pane);
    default void handleMouseInput() {}
}
