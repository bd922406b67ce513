// Stand-in for Minecraft 1.7.10's IResourceManagerReloadListener (Minecraft is not to be had here).
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {

    void onResourceManagerReload(IResourceManager resourceManager);
}
