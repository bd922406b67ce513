package su.ixneren.lib.api.gui.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

import su.ixneren.lib.api.notify.MetaScaleValue;

/**
 * Holds pixel-scale data that is static and changed only by update.
 */
public final class ScaleData {

    public static ScaledResolution SCALE_RESOLUTION;
    public static int INT_FACTOR;
    public static float FACTOR;
    public static int WIDTH;
    public static int HEIGHT;

    /**
     * Must run before the scale methods are used. Until then FACTOR is 0, so they return 0 or, for
     * MetaScaleValue, a non-finite result.
     */
    public static void update(Minecraft mc) {
        SCALE_RESOLUTION = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        INT_FACTOR = SCALE_RESOLUTION.func_78325_e();
        FACTOR = INT_FACTOR;

        // Scaled size times the integer factor, which puts the result back in pixel units.
        WIDTH = SCALE_RESOLUTION.func_78326_a() * INT_FACTOR;
        HEIGHT = SCALE_RESOLUTION.func_78328_b() * INT_FACTOR;
    }

    public static float scaleValueToFloatPixels(float value) {
        return value * FACTOR;
    }

    public static int scaleValueToPixels(float value) {
        // The cast truncates toward zero.
        return (int) scaleValueToFloatPixels(value);
    }

    /**
     * Divides by FACTOR, while the float overload multiplies by it.
     */
    public static float scaleValueToFloatPixels(MetaScaleValue value) {
        return value.get() / FACTOR;
    }

    public static int scaleValueToPixels(MetaScaleValue value) {
        return (int) scaleValueToFloatPixels(value);
    }

    private ScaleData() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
