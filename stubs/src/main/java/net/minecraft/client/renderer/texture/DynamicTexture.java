// Stand-in for Minecraft 1.7.10's DynamicTexture (Minecraft is not to be had here): a texture
// made in memory from an image.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

import net.minecraft.client.resources.IResourceManager;

public class DynamicTexture extends AbstractTexture {

    private final BufferedImage image;

    public DynamicTexture(BufferedImage image) {
        this.image = image;
    }

    @Override
    public void loadTexture(IResourceManager resourceManager) {
        TextureUtil.uploadTextureImageAllocate(getGlTextureId(), image, false, false);
    }
}
