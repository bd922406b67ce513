// Stand-in for Minecraft 1.7.10's SimpleReloadableResourceManager (Minecraft is not to be had
// here): the resources of every mod on the classpath, at assets/<domain>/<path>.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IResourceManager {

    private final List<IResourceManagerReloadListener> reloadListeners = new ArrayList<>();

    @Override
    public IResource getResource(ResourceLocation location) throws FileNotFoundException {
        String path = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader.getResource(path) == null) {
            throw new FileNotFoundException(location.toString());
        }
        return new SimpleResource(loader, path);
    }

    /** Adds the listener and has it load the resources now, as every reload does after. */
    public void registerReloadListener(IResourceManagerReloadListener listener) {
        reloadListeners.add(listener);
        listener.onResourceManagerReload(this);
    }

    /** Reloads the resources: every reload listener is told, in the order they were added. */
    public void reloadResources() {
        for (IResourceManagerReloadListener listener : reloadListeners) {
            listener.onResourceManagerReload(this);
        }
    }
}
