package su.ixneren.lib.api.gui;

/**
 * A MetaLib screen, as the HUD handlers see it.
 */
public interface IMetaGui {

    /**
     * Whether the crosshair is hidden while this screen is open.
     */
    boolean isHideCrosshair();
}
