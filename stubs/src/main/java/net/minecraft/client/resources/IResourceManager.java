// Stand-in for Minecraft 1.7.10's IResourceManager (Minecraft is not to be had here).
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {

    IResource getResource(ResourceLocation location) throws IOException;
}
