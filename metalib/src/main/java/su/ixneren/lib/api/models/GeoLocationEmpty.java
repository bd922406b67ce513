/*
 * Stands for a missing resource: a TEXTURE-typed location that no cache list receives and whose
 * get returns null.
 */
package su.ixneren.lib.api.models;

import net.minecraft.util.ResourceLocation;

public class GeoLocationEmpty extends GeoLocation {
    private GeoLocationEmpty() {
        super(TypeGeoLocation.TEXTURE);
    }

    public static GeoLocationEmpty of() {
        return new GeoLocationEmpty();
    }

    @Override
    public ResourceLocation get() {
        return null;
    }
}
