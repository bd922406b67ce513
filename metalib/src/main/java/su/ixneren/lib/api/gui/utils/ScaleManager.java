/*
 * Maps values designed for a 1920x1080 layout onto the current window. refresh records the display
 * size and centre and sets scaleValue, which equals the screen height unless the window is
 * narrower than minAspect, in which case it shrinks. get scales by scaleValue/1080, the getCenter,
 * getRight and getBot methods anchor to the centre, right or bottom edge, and unGet inverts the
 * scaling. Until update runs, scaleValue is 0 and get returns 0.
 */
package su.ixneren.lib.api.gui.utils;

import net.minecraft.client.Minecraft;

public class ScaleManager {

    private static final Minecraft mc;
    
    public static float FULL_HD, SXGA;
    public static float screenCenterX, screenCenterY;
    public static int screenWidth, screenHeight;
    public static float scaleValue;

    public static final float DEFAULT_WIDTH = 1920;
    public static final float HALF_WIDTH = 960;

    public static final float DEFAULT_HEIGHT = 1080;
    public static final float HALF_HEIGHT = 540;

    public static boolean initialized = false;

    public static float minAspectRatio;

    /**
     * Recomputed on every refresh and not read anywhere in this class.
     */
    public static int costil;

    static {
        mc = Minecraft.getMinecraft();

        FULL_HD = 16.0f / 9.0f;
        SXGA = 4.0f / 3.0f;

        minAspectRatio = FULL_HD;
    }

    public static void update() {
        refresh(FULL_HD);
    }

    /**
     * update() passes FULL_HD but leaves minAspectRatio at whatever it was last set to.
     */
    public static void update(float minAspect) {
        minAspectRatio = minAspect;
        refresh(minAspect);
    }

    private static void refresh(float minAspect) {
        // Only ever set to true and never reset.
        if (!initialized) {
            initialized = true;
        }

        screenWidth = mc.displayWidth;
        screenHeight = mc.displayHeight;

        screenCenterX = (float) screenWidth / 2;
        screenCenterY = (float) screenHeight / 2;

        // Смещение только в оконном режиме при ширине больше 854
        if (mc.isFullScreen())
            costil = 0;
        else {
            if (screenWidth > 854)
                costil = 63;
            else
                costil = 0;
        }

        float ratio = (float) screenWidth / screenHeight;

        // For a 1920x1080 window the ratio equals FULL_HD, so scaleValue is 1080. For 1280x1024
        // the ratio is 1.25, so scaleValue is 1024/(1+0.528), about 670.
        scaleValue = ratio < minAspect ? screenHeight / (1f + (minAspect - ratio)) : screenHeight;
    }

    /**
     * Equals scaleValue*value/1080, so with scaleValue 720, get(10) is about 6.67. A value of 0
     * gives 1080/0 = Infinity and therefore a result of 0.
     */
    public static float get(float value) {
        return scaleValue / (DEFAULT_HEIGHT / value);
    }

    public static float get(double value) {
        return (float) (scaleValue / (DEFAULT_HEIGHT / value));
    }

    /**
     * Subtracts half the scaled size so that an element of that size is centred on the point.
     */
    public static float get(float value, float size) {
        return scaleValue / (DEFAULT_HEIGHT / value) - get(size) / 2;
    }

    public static double getDouble(float value) {
        return (scaleValue / (DEFAULT_HEIGHT / value));
    }

    /**
     * Scales the offset from design x 960 and adds it to the screen centre. For a 1280x720 window,
     * 1060 maps to 640+66.67. Exactly 960 divides by Infinity, which gives the centre itself.
     */
    public static float getCenterX(float value, float size) {
        return screenCenterX + scaleValue / (DEFAULT_HEIGHT / (value - HALF_WIDTH)) - get(size) / 2;
    }

    public static float getCenterX(float value) {
        return screenCenterX + scaleValue / (DEFAULT_HEIGHT / (value - HALF_WIDTH));
    }

    public static float getCenterY(float value) {
        return screenCenterY + scaleValue / (DEFAULT_HEIGHT / (value - HALF_HEIGHT));
    }

    public static float getCenterY(float value, float size) {
        return screenCenterY + scaleValue / (DEFAULT_HEIGHT / (value - HALF_HEIGHT)) - get(size) / 2;
    }

    /**
     * value-1920 is negative or zero, so the result is measured leftward from the right edge.
     */
    public static float getRight(float value) {
        return screenWidth + scaleValue / (DEFAULT_HEIGHT / (value - DEFAULT_WIDTH));
    }

    public static float getRight(float value, float size) {
        return screenWidth + scaleValue / (DEFAULT_HEIGHT / (value - DEFAULT_WIDTH)) - get(size) / 2;
    }

    /**
     * Scales the distance 1080-value and subtracts it from the screen height.
     */
    public static float getBot(float value) {
        return screenHeight - scaleValue / (DEFAULT_HEIGHT / (DEFAULT_HEIGHT - value));
    }

    public static float getBot(float y, float size) {
        return screenHeight - scaleValue / (DEFAULT_HEIGHT / (DEFAULT_HEIGHT - y)) - get(size) / 2;
    }
    
    /**
     * Inverts get: 1080*result/scaleValue. The two-argument version first adds back the half-size
     * that get(value, size) subtracted.
     */
    public static float unGet(float result) {
      return result * DEFAULT_HEIGHT / scaleValue;
    }
    
    public static float unGet(float result, float size) {
      return (DEFAULT_HEIGHT * (result + get(size) / 2) / scaleValue);
    }
    
    public static int unGet2Int(float result) {
      return (int) unGet(result);
    }
    
    public static int unGet2Int(float result, float size) {
      return (int) unGet(result, size);
    }

    /**
     * Mixes get(1) with the screen size, so the hash normally changes whenever either of them
     * changes.
     */
    public static int generateHashCode() {
        int result = Float.hashCode(get(1f));
        result = 31 * result + screenWidth;
        result = 31 * result + screenHeight;
        return result;
    }

}
