/*
 * Groups the locations of one model under a single directory: the model file, an optional
 * animation and one or more textures. A missing animation is represented by GeoLocationEmpty,
 * whose get returns null.
 */
package su.ixneren.lib.api.models;

public class GeoModelResource {
    public final IGeoLocation model, animation;
    public final IGeoLocation[] textures;

    public static GeoModelResource of(String dir, int amountTextures, boolean hasAnimation, String modId) {
        return new GeoModelResource(dir, amountTextures, hasAnimation, modId);
    }

    public static GeoModelResource of(String dir, int amountTextures, String modId) {
        return new GeoModelResource(dir, amountTextures, modId);
    }

    public static GeoModelResource of(String dir, String modId) {
        return new GeoModelResource(dir, modId);
    }

    public static GeoModelResource of(String dir, boolean hasAnimation, String modId) {
        return new GeoModelResource(dir, hasAnimation, modId);
    }

    /**
     * Textures are numbered from 1, so amountTextures 2 gives texture1.png and texture2.png. A
     * count of 0 leaves the array empty, and a negative count throws NegativeArraySizeException.
     */
    public GeoModelResource(String dir, int amountTextures, boolean hasAnimation, String modId) {
        this.model = GeoLocation.of(GeoLocation.TypeGeoLocation.MODEL)
            .set(modId, dir, "model");

        this.animation = hasAnimation
            ? GeoLocation.of(GeoLocation.TypeGeoLocation.ANIMATION)
            .set(modId, dir, "animation")
            : GeoLocationEmpty.of();

        this.textures = new IGeoLocation[amountTextures];

        for (int i = 0; i < amountTextures; i++) {
            this.textures[i] = GeoLocation.of(GeoLocation.TypeGeoLocation.TEXTURE)
                .set(modId, dir, "texture" + (i + 1));
        }
    }

    /**
     * Always includes an animation.
     */
    public GeoModelResource(String dir, int amountTextures, String modId) {
        this(dir, amountTextures, true, modId);
    }

    /**
     * Gives a model, an animation and one texture named texture.
     */
    public GeoModelResource(String dir, String modId) {
        this(dir, true, modId);
    }

    /**
     * Unlike the counted form, this form names its single texture without a number, so it and
     * amountTextures 1 point at different files.
     */
    public GeoModelResource(String dir, boolean hasAnimation, String modId) {
        this.model = GeoLocation.of(GeoLocation.TypeGeoLocation.MODEL)
            .set(modId, dir, "model");

        this.animation = hasAnimation
            ? GeoLocation.of(GeoLocation.TypeGeoLocation.ANIMATION)
            .set(modId, dir, "animation")
            : GeoLocationEmpty.of();

        this.textures = new IGeoLocation[1];
        this.textures[0] = GeoLocation.of(GeoLocation.TypeGeoLocation.TEXTURE).set(modId, dir, "texture");
    }
}
