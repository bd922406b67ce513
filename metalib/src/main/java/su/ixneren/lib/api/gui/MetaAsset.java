/*
 * Wraps a ResourceLocation and registers it in AssetHandler's map. preload makes sure the client
 * texture manager holds a texture for it. The of factories return the stored asset for a location
 * or build a new one.
 */
package su.ixneren.lib.api.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.util.ResourceLocation;

public class MetaAsset {

    ResourceLocation location;

    public MetaAsset(ResourceLocation location) {
        this.location = location;

        // The key matches AssetHandler's map format, e.g. "metalib:textures/icons/vk.png".
        String key = location.getResourceDomain() + ":" + location.getResourcePath();

        if (! AssetHandler.assets.containsKey(key)) {
            AssetHandler.assets.put(key, this);
        }

        // After AssetHandler.preloadAssets has run, a new asset loads its texture right away.
        if (AssetHandler.loaded) {
            preload();
        }
    }

    public MetaAsset(String path) {
        this(new ResourceLocation(path));
    }

    public MetaAsset(String loc, String path) {
        this(new ResourceLocation(loc, path));
    }

    public static MetaAsset of(String loc, String path) {
        String key = loc + ":" + path;

        if (! AssetHandler.assets.containsKey(key)) {
            return new MetaAsset(new ResourceLocation(loc, path));
        }

        return AssetHandler.assets.get(key);
    }

    public static MetaAsset of(ResourceLocation loc) {
        return of(loc.getResourceDomain(), loc.getResourcePath());
    }

    public static MetaAsset of(String path) {
        try {
            // This looks up the raw string. A ResourceLocation built from a string with no colon
            // gets the "minecraft" domain, so "foo.png" is stored as "minecraft:foo.png" and never
            // matches here. Each such call builds a new asset.
            if (! AssetHandler.assets.containsKey(path)) { 
                return new MetaAsset(new ResourceLocation(path));
            }

            return AssetHandler.assets.get(path);
        } catch (Exception ex) {
            // Any exception while looking up or building the asset gives null instead of
            // propagating.
            return null;
        }
    }

    public void preload() {
        ITextureObject texture = Minecraft.getMinecraft().getTextureManager().getTexture(location);

        // A location with no texture yet gets a SimpleTexture, which loadTexture registers. A
        // location that is already loaded is left untouched.
        if (texture == null) {
            texture = new SimpleTexture(location);
            Minecraft.getMinecraft().getTextureManager().loadTexture(location, texture);
        }
    }

    public ResourceLocation getLocation() {
        return location;
    }

}
