// Stand-in for Minecraft 1.7.10's ResourceLocation (Minecraft is not to be had here).
package net.minecraft.util;

/**
 * A "domain:path" name; the resource itself is read from the classpath at assets/domain/path.
 */
public class ResourceLocation {

    private final String resourceDomain;
    private final String resourcePath;

    public ResourceLocation(String domain, String path) {
        this.resourceDomain = domain.toLowerCase();
        this.resourcePath = path;
    }

    /** "domain:path", or just "path" for the "minecraft" domain. */
    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        this.resourceDomain = colon >= 0 ? location.substring(0, colon).toLowerCase() : "minecraft";
        this.resourcePath = colon >= 0 ? location.substring(colon + 1) : location;
    }

    public String getResourceDomain() {
        return resourceDomain;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation
            && resourceDomain.equals(((ResourceLocation) other).resourceDomain)
            && resourcePath.equals(((ResourceLocation) other).resourcePath);
    }

    @Override
    public int hashCode() {
        return 31 * resourceDomain.hashCode() + resourcePath.hashCode();
    }

    @Override
    public String toString() {
        return resourceDomain + ":" + resourcePath;
    }
}
