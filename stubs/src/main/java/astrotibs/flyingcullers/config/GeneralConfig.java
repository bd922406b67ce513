// Stand-in for FlyingCullers' general config (astrotibs.flyingcullers), which is not served.
package astrotibs.flyingcullers.config;

public class GeneralConfig {

    /** The render distance, in blocks, that the culler never goes below. */
    public static int minimumRenderDistance = 64;
}
