/*
 * Feeds two floating text packets through the serializer into the client and checks colour,
 * placement, drawing and the life of each text. It then runs frames until the client list empties,
 * watching the rise and the scale. The test needs a window, so it is skipped where LWJGL 2 cannot
 * load its natives, and a fixed world seed makes the jitter repeatable.
 */
package su.ixneren.lib.api.text.floating;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;
import su.ixneren.lib.handlers.network.packets.FloatingTextPacket;
import su.ixneren.lib.handlers.network.packets.S2CCallbackPacketSerializer;

/**
 * Job 21: floating texts from FloatingTextPacket, drawn in the world pass of the window.
 */
class FloatingTextWindowTest {

    @TempDir
    File gameDir;

    @Test
    void numbersFloatInFrontOfThePlayerRiseShrinkAndGo() throws Exception {
        // Without natives there is no window, so the test is skipped rather than failed.
        assumeTrue(Minecraft.canLoadNatives(), "LWJGL 2 has no natives for this machine");
        GameHost host = GameHost.startClient(gameDir);
        host.login("Steve");
        Minecraft mc = host.getMinecraft();
        mc.thePlayer.setLocationAndAngles(10, 64, 10, 0, 0);
        // The placement jitter draws from this generator, so a fixed seed gives the same positions
        // each run.
        mc.theWorld.rand.setSeed(1);
        // The display must exist before any frame can be drawn or saved.
        mc.createDisplay();

        // The sign picks the colour: "+5" is drawn green and "-5" red.
        receive("+5");
        receive("-5");
        Text plus = ClientHolograms.particles.get(0);
        Text minus = ClientHolograms.particles.get(1);
        assertEquals(Color.GREEN.getRGB(), plus.color);
        assertEquals(Color.RED.getRGB(), minus.color);
        // The player looks along +Z: one step ahead, jittered by up to half a block.
        assertTrue(Math.abs(plus.x - 10) <= 0.5 && Math.abs(plus.y - 64) <= 0.5 && Math.abs(plus.z - 11) <= 0.5);
        // The end height is never below the start, so the text can only rise.
        assertTrue(plus.endY >= plus.y);

        File file = new File("frames", "floating-text.png");
        mc.saveScreenshot(file);
        BufferedImage frame = ImageIO.read(file);
        // More than 20 pixels of each exact colour are taken as proof that both numbers were
        // drawn.
        assertTrue(count(frame, 0x00FF00) > 20 && count(frame, 0xFF0000) > 20, "both numbers drawn");

        float startY = plus.y;
        float largest = plus.scale;
        // Frames run for at most 15 s. The asserts after the loop catch a text that never leaves.
        long deadline = System.currentTimeMillis() + 15000;
        while (!ClientHolograms.particles.isEmpty() && System.currentTimeMillis() < deadline) {
            if (ClientHolograms.particles.contains(plus)) {
                // The largest scale is tracked only while the text is still listed, so the peak
                // reached during its life is recorded.
                largest = Math.max(largest, plus.scale);
            }
            mc.runFrame();
        }
        assertTrue(ClientHolograms.particles.isEmpty());
        // The text either rose above its start or was made with no rise at all.
        assertTrue(plus.y > startY || plus.endY == startY);
        // A peak above 0.04 followed by a last scale under 0.003 shows it grew and then shrank
        // before removal.
        assertTrue(largest > 0.04F && plus.scale < 0.003F);
        mc.destroyDisplay();
    }

    /**
     * The packet is written to a buffer and read back before onReceive, so encoding and decoding
     * are both exercised on the way in.
     */
    private static void receive(String text) {
        FloatingTextPacket packet = new FloatingTextPacket();
        packet.text = text;
        S2CCallbackPacketSerializer serializer = new S2CCallbackPacketSerializer();
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(packet, buf);
        serializer.unserialize(buf).onReceive(Minecraft.getMinecraft());
    }

    /**
     * Counts pixels whose RGB matches exactly. The mask drops alpha, so a translucent pixel of the
     * same colour still counts.
     */
    private static int count(BufferedImage frame, int rgb) {
        int count = 0;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                if ((frame.getRGB(x, y) & 0xFFFFFF) == rgb) {
                    count++;
                }
            }
        }
        return count;
    }
}
