// Stand-in for Minecraft 1.7.10's ITextureObject (Minecraft is not to be had here).
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;

public interface ITextureObject {

    void loadTexture(IResourceManager resourceManager) throws IOException;

    int getGlTextureId();
}
