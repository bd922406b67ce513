/*
 * Static helpers for binding 2D textures and uploading a one-pixel RGBA image. bindTexture looks
 * the location up in Minecraft's TextureManager, registering and loading a new AsyncSimpleTexture
 * when none is registered, then binds its GL id. getImageBufferFromRGBA builds a buffer that
 * loadTextureFromBuffer can upload into a given texture id. Every GL call here needs a current
 * OpenGL context on the calling thread.
 */
package su.ixneren.lib.api.texture.util;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;

import su.ixneren.lib.api.texture.type.AsyncSimpleTexture;

import static org.lwjgl.opengl.GL11.*;

@SideOnly(Side.CLIENT)
public final class AsyncTextureUtil {

    /**
     * Bind texture to minecraft
     *
     * @param resourceLocation texture location
     */
    public static void bindTexture(ResourceLocation resourceLocation) {
        TextureManager textureManager = Minecraft.getMinecraft().getTextureManager();
        ITextureObject textureObject = textureManager.getTexture(resourceLocation);
        // Only an unregistered location gets a new AsyncSimpleTexture; a texture already
        // registered, of any type, is used as it is.
        if (textureObject == null) {
            textureObject = new AsyncSimpleTexture(resourceLocation);
            textureManager.loadTexture(resourceLocation, textureObject);
        }
        // For an AsyncSimpleTexture this call also uploads the decoded data once it is ready;
        // until then the id is bound with no image.
        int glTextureId = textureObject.getGlTextureId();
        bindTextureSync(glTextureId);
    }

    /**
     * Sync bind texture
     *
     * @param glTextureId opengl texture id
     */
    public static void bindTextureSync(int glTextureId) {
        glBindTexture(GL_TEXTURE_2D, glTextureId);
    }

    /**
     * Create a {@link ByteBuffer} from 4 color values (RGBA)
     *
     * @param red   red component (0-255)
     * @param green green component (0-255)
     * @param blue  blue component (0-255)
     * @param alpha alpha component (0-255)
     * @return the ByteBuffer containing the RGBA values
     */
    public static ByteBuffer getImageBufferFromRGBA(int red, int green, int blue, int alpha) {
        ByteBuffer buffer = BufferUtils.createByteBuffer(4);
        // Each int keeps only its low 8 bits, so 255 is stored as byte -1 and 256 as 0.
        buffer.put((byte) red);
        buffer.put((byte) green);
        buffer.put((byte) blue);
        buffer.put((byte) alpha);
        // After four puts the position is 4; flip sets the limit to 4 and the position to 0, so GL
        // reads all four bytes.
        buffer.flip();
        return buffer;
    }

    public static void loadTextureFromBuffer(int glId, ByteBuffer buffer) {
        glBindTexture(GL_TEXTURE_2D, glId);
        // Width and height are 1, so the buffer must hold at least 4 bytes from its position: one
        // unsigned-byte RGBA pixel.
        glTexImage2D(
            GL_TEXTURE_2D, 0, GL_RGBA, 1, 1, 0,
            GL_RGBA, GL_UNSIGNED_BYTE, buffer
        );
        // Only level 0 is uploaded, so a non-mipmap min filter is needed; the GL default uses
        // mipmaps and would leave the texture incomplete.
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);
    }

    private AsyncTextureUtil() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
