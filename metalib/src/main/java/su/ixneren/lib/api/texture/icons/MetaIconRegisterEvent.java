/*
 * Posted when the meta icons atlas is about to stitch, carrying the map that listeners register
 * icons into.
 */
package su.ixneren.lib.api.texture.icons;

import cpw.mods.fml.common.eventhandler.Event;

public class MetaIconRegisterEvent extends Event {

    public final IMetaIconsTextureMap textureMap;

    public MetaIconRegisterEvent(IMetaIconsTextureMap textureMap) {
        this.textureMap = textureMap;
    }

}
