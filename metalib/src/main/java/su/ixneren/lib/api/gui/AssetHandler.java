/*
 * Keeps the mod's GUI textures as static MetaAsset fields plus a registry of every MetaAsset by
 * "domain:path". preloadAssets builds each field, and the MetaAsset constructor adds each to the
 * registry. It then preloads the texture of every registered asset and sets loaded. From then on,
 * any newly built MetaAsset preloads itself in its constructor. The logo path depends on
 * BrandingHandler, so that handler must return a project before this runs.
 */
package su.ixneren.lib.api.gui;

import java.util.HashMap;
import java.util.Map;

import su.ixneren.lib.Reference;
import su.ixneren.lib.handlers.branding.BrandingHandler;

public class AssetHandler {

    /**
     * All of these fields stay null until preloadAssets runs.
     */
    public static MetaAsset MODALS_BACKGROUND;
    public static MetaAsset MODALS_CLOSE_BUTTON;
    public static MetaAsset MODALS_CLOSE_BUTTON_HOVER;

    public static MetaAsset MISSING_BALANCE_MODAL_BACKGROUND;
    public static MetaAsset MISSING_BALANCE_BACK_BUTTON;
    public static MetaAsset MISSING_BALANCE_BACK_BUTTON_HOVER;
    public static MetaAsset MISSING_BALANCE_MODAL_DEPOSIT_BUTTON;
    public static MetaAsset MISSING_BALANCE_MODAL_DEPOSIT_BUTTON_HOVER;

    public static MetaAsset RAYS;

    public static MetaAsset LOGO;

    public static MetaAsset HEADER_BACKGROUND;

    public static MetaAsset HEADER_CURRENCY_BACKGROUND;
    public static MetaAsset HEADER_CURRENCY_BACKDROP;

    public static MetaAsset HEADER_SOCIAL_BUTTON;
    public static MetaAsset HEADER_BACK_BUTTON;

    public static MetaAsset VK_ICON;
    public static MetaAsset DISCORD_ICON;

    /**
     * Filled by MetaAsset constructors, which keep the first asset stored for a key. A later asset
     * with the same location is not stored.
     */
    public static Map<String, MetaAsset> assets = new HashMap<>();

    /**
     * Read by MetaAsset constructors: once true, each new asset loads its texture at once instead
     * of waiting for the loop below.
     */
    public static boolean loaded = false;

    public static void preloadAssets() {
        AssetHandler.MODALS_BACKGROUND = new MetaAsset(Reference.MOD_ID, "textures/gui/modals/background.png");
        AssetHandler.MODALS_CLOSE_BUTTON = new MetaAsset(Reference.MOD_ID, "textures/gui/modals/close_button.png");
        AssetHandler.MODALS_CLOSE_BUTTON_HOVER = new MetaAsset(Reference.MOD_ID, "textures/gui/modals/close_button_hover.png");

        AssetHandler.MISSING_BALANCE_MODAL_BACKGROUND = new MetaAsset(Reference.MOD_ID, "textures/gui/modals/missing_balance/background.png");
        AssetHandler.MISSING_BALANCE_BACK_BUTTON = new MetaAsset(Reference.MOD_ID, "textures/gui/modals/missing_balance/back_button.png");
        AssetHandler.MISSING_BALANCE_BACK_BUTTON_HOVER = new MetaAsset(Reference.MOD_ID, "textures/gui/modals/missing_balance/back_button_hover.png");
        AssetHandler.MISSING_BALANCE_MODAL_DEPOSIT_BUTTON = new MetaAsset(Reference.MOD_ID, "textures/gui/modals/missing_balance/deposit_button.png");
        AssetHandler.MISSING_BALANCE_MODAL_DEPOSIT_BUTTON_HOVER = new MetaAsset(Reference.MOD_ID, "textures/gui/modals/missing_balance/deposit_button_hover.png");

        // The branding handler's server id picks the logo folder. A project id of "x" resolves to
        // "textures/gui/components/logo/x/logo.png".
        AssetHandler.LOGO = new MetaAsset(Reference.MOD_ID, "textures/gui/components/logo/" + BrandingHandler.getProject().getServerId() + "/logo.png");

        AssetHandler.VK_ICON = new MetaAsset(Reference.MOD_ID, "textures/icons/vk.png");
        AssetHandler.DISCORD_ICON = new MetaAsset(Reference.MOD_ID, "textures/icons/discord.png");

        AssetHandler.HEADER_BACKGROUND = new MetaAsset(Reference.MOD_ID, "textures/gui/components/header/header_background.png");

        AssetHandler.HEADER_CURRENCY_BACKGROUND = new MetaAsset(Reference.MOD_ID, "textures/gui/components/header/header_currency_background.png");
        AssetHandler.HEADER_CURRENCY_BACKDROP = new MetaAsset(Reference.MOD_ID, "textures/gui/components/header/header_currency_backdrop.png");

        AssetHandler.HEADER_SOCIAL_BUTTON = new MetaAsset(Reference.MOD_ID, "textures/gui/components/header/buttons/social.png");
        AssetHandler.HEADER_BACK_BUTTON = new MetaAsset(Reference.MOD_ID, "textures/gui/components/header/buttons/back.png");

        AssetHandler.RAYS = new MetaAsset(Reference.MOD_ID, "textures/gui/modals/bought_item/rays.png");

        // Preloads everything in the map, not only the fields above, so assets built earlier
        // elsewhere are loaded here too.
        for (MetaAsset asset : assets.values()) {
            asset.preload();
        }

        // Set only after the loop. On a first call the assignments above run while this is still
        // false, so those constructors skip their own preload.
        loaded = true;
    }

}
