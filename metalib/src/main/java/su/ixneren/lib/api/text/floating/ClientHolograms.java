/*
 * Shows floating text particles in the world. A packet or a caller adds a Text near a point, and
 * each frame after the world renders, draw moves it toward a random end point, grows and then
 * shrinks its scale, draws it, and drops it once it is tiny. The static list is shared by
 * addParticle and draw. The handler that drives draw is registered in pre together with the packet
 * callback.
 */
package su.ixneren.lib.api.text.floating;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.handlers.network.packets.FloatingTextPacket;
import su.ixneren.lib.handlers.network.registry.CallbackRegistry;
import su.ixneren.lib.utils.RegistryUtils;

public class ClientHolograms {

    public static List<Text> particles = new ArrayList<>();

    /**
     * Time of the previous draw; it starts at 0, so the first frame's elapsed time is clamped to
     * one second.
     */
    static long lastUpd;

    public static void draw(float part) {
        Iterator<Text> iterator = particles.iterator();


        while (iterator.hasNext()) {
            Text text = iterator.next();

            long currentTime = System.currentTimeMillis();
            // lastUpd is set only after the loop, so every particle in one frame gets the same
            // step, clamped to 0..1 seconds.
            float frameTime = (currentTime - lastUpd) / 1000f;
            frameTime = Math.max(0f, Math.min(1f, frameTime));

            if (text.scale > 0.04) {
                text.grow = false;
            }
            if (text.grow) {
                // Change is proportional to the current scale: at frameTime 0.05, 0.02 becomes
                // 0.021; above 0.04 grow is cleared and the same rate shrinks it.
                text.scale += ((text.scale) * frameTime * 1f);
            } else {
                text.scale -= ((text.scale) * frameTime * 1f);
            }

            // Covers half of the remaining distance per second of frame time, easing toward the
            // end point.
            text.x += (text.endX - text.x) * frameTime * 0.5f;
            text.y += (text.endY - text.y) * frameTime * 0.5f;
            text.z += (text.endZ - text.z) * frameTime * 0.5f;

            RenderUtils.drawText3D(text.name, text.x, text.y, text.z, text.color, part, text.scale, true);

            if (text.scale < 0.003f) {
                iterator.remove();
            }
        }
        lastUpd = System.currentTimeMillis();
    }

    public static void addParticle(Text text) {
        Minecraft mc = Minecraft.getMinecraft();

        System.out.println("@add particle " + text);
        Random rand = mc.theWorld.rand;
        // The start is jittered by up to 0.5 on each axis; the end adds up to 0.5 sideways and 0
        // to 1.5 upward, so text drifts up. It needs a loaded world for its random source.
        text.x += rand.nextFloat() - 0.5f;
        text.y += rand.nextFloat() - 0.5f;
        text.z += rand.nextFloat() - 0.5f;
        text.endX = text.x + rand.nextFloat() - 0.5f;
        text.endY = text.y + (rand.nextFloat() * 1.5f);
        text.endZ = text.z + rand.nextFloat() - 0.5f;
        text.scale = 0.02f;
        particles.add(text);
    }

    public static void pre(FMLPreInitializationEvent event) {
        System.out.println("register MetaParticle events");
        RegistryUtils.registerEventHandler(new Events());
        CallbackRegistry.register(FloatingTextPacket.class, ClientHolograms::onPacket);
    }


    public static void onPacket(FloatingTextPacket packet) {
        Minecraft mc = Minecraft.getMinecraft();
        if (mc.thePlayer != null) {
            Vec3 look = mc.thePlayer.getLook(1.0F);
            // Spawns one block along the player's look direction; the packet text must parse as a
            // number, positive showing green and zero or negative showing red.
            addParticle(new Text(
                packet.getText(),
                (float) (mc.thePlayer.posX + look.xCoord),
                (float) (mc.thePlayer.posY + look.yCoord),
                (float) (mc.thePlayer.posZ + look.zCoord),
                Double.parseDouble(packet.getText()) > 0 ? Color.GREEN.getRGB() : Color.RED.getRGB()
            ));
        }
    }

    public static class Events {
        @SubscribeEvent
        public void onRenderPlayerEventPost(RenderWorldLastEvent event) {
            ClientHolograms.draw(event.partialTicks);
        }
    }

}
