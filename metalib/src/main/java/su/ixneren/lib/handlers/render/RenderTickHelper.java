/*
 * Records timing from each RenderWorldLastEvent into static fields that other code can read.
 */
package su.ixneren.lib.handlers.render;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderWorldLastEvent;

public class RenderTickHelper {

    /**
     * Частичный тик последнего рендера мира
     */
    public static float partialTicks;


    /**
     * Остаток от деления времени мира на 20
     */
    public static int tick;


    @SubscribeEvent
    public void onWorldTick(RenderWorldLastEvent event) {
        partialTicks = event.partialTicks;
        // World time 1234 gives 1234 % 20 = 14, so tick cycles through 0 to 19 as time advances.
        tick = (int) (Minecraft.getMinecraft().theWorld.getWorldTime() % 20);
    }
}
