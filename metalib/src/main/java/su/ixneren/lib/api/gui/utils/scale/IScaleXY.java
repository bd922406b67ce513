/*
 * Yields a scaled x and y, each read independently.
 */
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleXY {

    float getX();
    float getY();

}
