/*
 * Merges the position and size contracts without adding any methods.
 */
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleXYWH extends IScaleXY, IScaleWH {



}
