/*
 * A separate texture map for meta icons. Its constructor registers the map and a new
 * MetaIconRegistry on the event bus. When this map, and no other, starts stitching, it posts
 * MetaIconRegisterEvent, and registerMetaIcon wraps each icon the registry asks for in a MetaIcon.
 */
package su.ixneren.lib.api.texture.icons;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

import su.ixneren.lib.utils.RegistryUtils;

public class MetaIconsTextureMap extends TextureMap implements IMetaIconsTextureMap {

    public static final ResourceLocation locationMetaIconsTexture = new ResourceLocation("textures/atlas/metaicons.png");
    public static boolean isCalled = false;

    public MetaIconsTextureMap() {
        super(6141, "textures/icons", true);
        // Marks that an instance was created; each new instance also adds another pair of
        // handlers.
        isCalled = true;

        RegistryUtils.registerEventHandler(this);
        RegistryUtils.registerEventHandler(new MetaIconRegistry());
    }

    @SubscribeEvent
    public void onTextureStitchedPre(TextureStitchEvent.Pre event) {
        if (event.map == this) {
            MinecraftForge.EVENT_BUS.post(new MetaIconRegisterEvent(this));
        }
    }

    @Override
    @Deprecated
    public IIcon registerIcon(String iconName) {
        return super.registerIcon(iconName);
    }

    @Override
    public IMetaIcon registerMetaIcon(String iconName) {
        return new MetaIcon(super.registerIcon(iconName));
    }
}
