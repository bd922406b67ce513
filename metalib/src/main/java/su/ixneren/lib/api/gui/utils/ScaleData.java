/*
 * Holds the window's scale factor and size, captured from a ScaledResolution by update, as public
 * static mutable state. Plain values are multiplied by FACTOR, while IScaleValue results are
 * divided by it. The int variants truncate toward zero.
 */
package su.ixneren.lib.api.gui.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

import su.ixneren.lib.api.gui.utils.scale.IScaleValue;

public final class ScaleData {

    public static ScaledResolution SCALE_RESOLUTION;
    public static int INT_FACTOR;
    public static float FACTOR;
    public static int WIDTH;
    public static int HEIGHT;

    /**
     * Must run before the scale methods are used. Until then FACTOR is 0, so they return 0 or, for
     * IScaleValue, a non-finite result.
     */
    public static void update(Minecraft mc) {
        SCALE_RESOLUTION = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
        INT_FACTOR = SCALE_RESOLUTION.getScaleFactor();
        FACTOR = INT_FACTOR;

        // A scaled size times the integer factor always gives a multiple of INT_FACTOR.
        WIDTH = SCALE_RESOLUTION.getScaledWidth() * INT_FACTOR;
        HEIGHT = SCALE_RESOLUTION.getScaledHeight() * INT_FACTOR;
    }

    public static float scaleValueToFloatPixels(float value) {
        return value * FACTOR;
    }

    public static int scaleValueToPixels(float value) {
        return (int) scaleValueToFloatPixels(value);
    }

    /**
     * Goes the opposite way from the float overload: it divides by the factor instead of
     * multiplying.
     */
    public static float scaleValueToFloatPixels(IScaleValue value) {
        return value.get() / FACTOR;
    }

    public static int scaleValueToPixels(IScaleValue value) {
        return (int) scaleValueToFloatPixels(value);
    }

    private ScaleData() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
