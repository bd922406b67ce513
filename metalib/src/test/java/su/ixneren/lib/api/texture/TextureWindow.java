package su.ixneren.lib.api.texture;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.GL11;

import standin.GameHost;

/**
 * The texture tests' game: resources under a folder that the context class loader serves (the
 * threads started after inherit it), and the client with its window open.
 */
final class TextureWindow {

    static GameHost start(File gameDir, File resources) throws IOException, LWJGLException {
        assumeTrue(Minecraft.canLoadNatives(), "LWJGL 2 has no natives for this machine");
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {resources.toURI().toURL()},
            Thread.currentThread().getContextClassLoader()));
        GameHost host = GameHost.startClient(gameDir);
        host.getMinecraft().createDisplay();
        return host;
    }

    /** The bytes of a PNG of the given size filled with one colour (ARGB), made by code. */
    static byte[] png(int width, int height, int argb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void write(File resources, String path, byte[] bytes) throws IOException {
        File file = new File(resources, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /** The first texel of the texture as RGBA, and its width, read back from OpenGL. */
    static int[] texel(int glTextureId) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, glTextureId);
        int width = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
        int height = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
        ByteBuffer pixels = BufferUtils.createByteBuffer(Math.max(width * height * 4, 4));
        GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return new int[] {(pixels.get(0) & 255) << 24 | (pixels.get(1) & 255) << 16 | (pixels.get(2) & 255) << 8 | pixels.get(3) & 255, width};
    }

    private TextureWindow() {
    }
}
