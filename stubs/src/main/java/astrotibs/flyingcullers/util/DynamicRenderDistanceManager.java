// Stand-in for FlyingCullers' dynamic render distance manager (astrotibs.flyingcullers), which is not served.
package astrotibs.flyingcullers.util;

import astrotibs.flyingcullers.config.GeneralConfig;

public class DynamicRenderDistanceManager {

    /** The render distance, in blocks, that entities are culled beyond. */
    public static int currentRenderDistance = GeneralConfig.minimumRenderDistance;

    /** Applies a changed config: the current distance never stays below the configured minimum. */
    public static void onUpdateConfig() {
        currentRenderDistance = Math.max(currentRenderDistance, GeneralConfig.minimumRenderDistance);
    }
}
