// Stand-in for Minecraft 1.7.10's SimpleReloadableResourceManager (Minecraft is not to be had
// here): the resources of every mod on the classpath, at assets/<domain>/<path>.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IResourceManager {

    @Override
    public IResource getResource(ResourceLocation location) throws FileNotFoundException {
        String path = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader.getResource(path) == null) {
            throw new FileNotFoundException(location.toString());
        }
        return () -> loader.getResourceAsStream(path);
    }
}
