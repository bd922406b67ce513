// Stand-in for Minecraft 1.7.10's SimpleTexture (Minecraft is not to be had here): one PNG read
// through the resource manager and uploaded whole.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class SimpleTexture extends AbstractTexture {

    protected final ResourceLocation textureLocation;

    public SimpleTexture(ResourceLocation textureLocation) {
        this.textureLocation = textureLocation;
    }

    @Override
    public void loadTexture(IResourceManager resourceManager) throws IOException {
        BufferedImage image;
        try (InputStream stream = resourceManager.getResource(textureLocation).getInputStream()) {
            image = ImageIO.read(stream);
        }
        if (image == null) {
            throw new IOException("Not an image: " + textureLocation);
        }
        TextureUtil.uploadTextureImageAllocate(getGlTextureId(), image, false, false);
    }
}
