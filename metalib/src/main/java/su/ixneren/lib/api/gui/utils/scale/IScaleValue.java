/*
 * Yields one scaled float, which ScaleData divides by FACTOR.
 */
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleValue {

    float get();

}
