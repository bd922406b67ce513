/*
 * Yields a scaled width and height, each read independently.
 */
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleWH {

    float getW();
    float getH();

}
