package su.ixneren.lib.api.texture.icons;

/**
 * Implemented by the icon atlas that is handed to handlers through MetaIconRegisterEvent.
 */
public interface IMetaIconsTextureMap {


    /**
     * Registers an icon in this texture map and wraps it in an IMetaIcon.
     * @param iconName The icon name
     * @return The MetaIcon instance
     */
    IMetaIcon registerMetaIcon(String iconName);

}
