package su.ixneren.lib.api.texture.data;

import de.matthiasmann.twl.utils.PNGDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;

/**
 * Texture data decoded by TWL's PNGDecoder into RGBA bytes. The decoder rejects corrupted files
 * (bad signature or checksum) and formats it does not read, such as interlaced images, with an
 * IOException.
 */
public class PngDecoderImageData extends AbstractSimpleTextureData {

    @Override
    public void loadTextureData(InputStream inputStream) throws IOException {
        PNGDecoder decoder = new PNGDecoder(inputStream);
        ByteBuffer buffer = BufferUtils.createByteBuffer(decoder.getWidth() * decoder.getHeight() * 4);
        decoder.decode(buffer, decoder.getWidth() * 4, PNGDecoder.Format.RGBA);
        buffer.flip();
        width = decoder.getWidth();
        height = decoder.getHeight();
        pixels = buffer;
    }
}
