/*
 * Base for texture data that reads blur and clamp options from a resource's texture metadata and
 * uploads a decoded RGBA image to an OpenGL texture. Subclasses implement loadTextureData to fill
 * width, height and pixels. The upload reads those fields and both flags, so both loaders must run
 * before loadTextureToOpenGL.
 */
package su.ixneren.lib.api.texture.data;

import java.io.IOException;
import java.nio.ByteBuffer;

import lombok.Data;

import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.data.TextureMetadataSection;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.MetaLib;

@Data
public abstract class AbstractSimpleTextureData implements TextureData {

    /**
     * Both default to false, giving nearest filtering and repeat wrapping when the resource has no
     * texture metadata section.
     */
    boolean blur;
    boolean clam;
    /**
     * The decoded image as RGBA bytes, filled by loadTextureData.
     */
    protected int width;
    protected int height;
    protected ByteBuffer pixels;

    @Override
    public void loadMetaData(IResourceManager resourceManager, ResourceLocation textureLocation) {
        try {

            IResource resource = resourceManager.getResource(textureLocation);
            // Only the metadata is read here, so the image stream the resource opened is closed.
            resource.getInputStream().close();

            if (resource.hasMetadata()) {
                TextureMetadataSection textureMetaData = (TextureMetadataSection) resource.getMetadata("texture");
                if (textureMetaData != null) {
                    this.setBlur(textureMetaData.getTextureBlur());
                    this.setClam(textureMetaData.getTextureClamp());
                }
            }
        } catch (IOException | RuntimeException exception) {
            // A failed read only logs; blur and clamp keep their previous values.
            MetaLib.logger.warn("Failed reading metadata of: " + resourceManager, exception);
        }
    }

    /**
     * Uploads the pixels to the texture, filtered linearly when blurred and clamped at the edges
     * when clamped.
     */
    @Override
    public void loadTextureToOpenGL(int id) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        int filter = blur ? GL11.GL_LINEAR : GL11.GL_NEAREST;
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
        int wrap = clam ? GL11.GL_CLAMP : GL11.GL_REPEAT;
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
        // Uploads mipmap level 0 only; pixels must hold width times height times 4 bytes, starting
        // at its current position.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
    }

}
