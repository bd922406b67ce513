package su.ixneren.lib.api.gui;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.lwjgl.LWJGLException;

import net.minecraft.client.Minecraft;

import standin.GameHost;

/**
 * The window tests' game: the client started with a player and its window open (Xvfb in CI). Where
 * LWJGL's natives cannot load (there are none for Arm) the test is skipped.
 */
final class Window {

    static GameHost start(File gameDir) throws LWJGLException {
        assumeTrue(Minecraft.canLoadNatives(), "LWJGL 2 has no natives for this machine");
        GameHost host = GameHost.startClient(gameDir);
        host.login("Steve");
        host.getMinecraft().createDisplay();
        return host;
    }

    /**
     * Runs a frame and saves it as frames/NAME.png in the working directory (target/run).
     */
    static BufferedImage frame(Minecraft mc, String name) throws IOException {
        File file = new File("frames", name + ".png");
        mc.saveScreenshot(file);
        return ImageIO.read(file);
    }

    /**
     * Whether a pixel of the colour (RGB) lies in the row between the two x.
     */
    static boolean rowHas(BufferedImage frame, float y, float fromX, float toX, int rgb) {
        for (int x = (int) fromX; x < (int) toX; x++) {
            if ((frame.getRGB(x, (int) y) & 0xFFFFFF) == rgb) {
                return true;
            }
        }
        return false;
    }

    static int pixel(BufferedImage frame, float x, float y) {
        return frame.getRGB((int) x, (int) y) & 0xFFFFFF;
    }

    private Window() {
    }
}
