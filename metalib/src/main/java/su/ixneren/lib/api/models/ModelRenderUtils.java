/*
 * Holds the model render distance together with its square. Every change is also written to
 * DynamicRenderDistanceManager and GeneralConfig, after which the manager's onUpdateConfig is
 * called.
 */
package su.ixneren.lib.api.models;

import astrotibs.flyingcullers.config.GeneralConfig;
import astrotibs.flyingcullers.util.DynamicRenderDistanceManager;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.lib.handlers.options.OptionValue;
import su.ixneren.lib.handlers.options.OptionsHandler;

public final class ModelRenderUtils {
    public static final float DEFAULT_DISTANCE_MODEL_RENDER = 1024;
    private static int DISTANCE_MODEL_RENDER = 1024;
    private static int DISTANCE_MODEL_RENDER_SQUARED = DISTANCE_MODEL_RENDER * DISTANCE_MODEL_RENDER;

    /**
     * Reads the modelRender.distance option, creating it with 1024 if it is absent, and applies it
     * inside Invoke.client.
     */
    public static void initDistanceModelRender() {
        Invoke.client(() -> setDistanceModelRender(
            OptionsHandler.getOrCreate("modelRender.distance", OptionValue.of(DEFAULT_DISTANCE_MODEL_RENDER)).getFloat()
        ));
    }

    public static void setDistanceModelRender(int newValue) {
        DISTANCE_MODEL_RENDER = newValue;
        // The square is computed in int, so any value above 46340 overflows; 1024 gives 1048576.
        DISTANCE_MODEL_RENDER_SQUARED = DISTANCE_MODEL_RENDER * DISTANCE_MODEL_RENDER;
        DynamicRenderDistanceManager.currentRenderDistance = newValue;
        GeneralConfig.minimumRenderDistance = newValue;

        // Called last so the manager sees both of its fields already updated.
        DynamicRenderDistanceManager.onUpdateConfig();
    }

    /**
     * Fractions are truncated, so 64.9 becomes 64.
     */
    public static void setDistanceModelRender(float newValue) {
        ModelRenderUtils.setDistanceModelRender((int) newValue);
    }

    /**
     * A null argument throws NullPointerException at intValue.
     */
    public static void setDistanceModelRender(Float newValue) {
        ModelRenderUtils.setDistanceModelRender(newValue.intValue());
    }

    public static int getDistanceModelRender() {
        return DISTANCE_MODEL_RENDER;
    }

    public static int getDistanceModelRenderSquared() {
        return DISTANCE_MODEL_RENDER_SQUARED;
    }

    private ModelRenderUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
