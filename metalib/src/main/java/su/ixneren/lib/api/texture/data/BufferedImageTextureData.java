/*
 * Decodes an image through ImageIO into a direct buffer of RGBA bytes, then fills the inherited
 * width, height and pixels.
 */
package su.ixneren.lib.api.texture.data;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;

/**
 * Texture data read through ImageIO, which also takes images the PNG decoder refuses.
 */
public class BufferedImageTextureData extends AbstractSimpleTextureData {

    @Override
    public void loadTextureData(InputStream inputStream) throws IOException {
        BufferedImage image = ImageIO.read(inputStream);
        // ImageIO.read returns null when no reader takes the stream.
        if (image == null) {
            throw new IOException("Unreadable image");
        }
        ByteBuffer buffer = BufferUtils.createByteBuffer(image.getWidth() * image.getHeight() * 4);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                // Packed ARGB becomes R, G, B, A bytes, e.g. 0x80FF0000 gives FF 00 00 80.
                buffer.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
        }
        // Flip rewinds so readers start at byte zero.
        buffer.flip();
        width = image.getWidth();
        height = image.getHeight();
        pixels = buffer;
    }
}
