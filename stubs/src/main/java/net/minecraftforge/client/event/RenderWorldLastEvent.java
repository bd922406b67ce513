// Stand-in for Forge's RenderWorldLastEvent (Minecraft Forge 1.7.10), which is not served.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

/** Posted after the world is drawn in a frame. */
public class RenderWorldLastEvent extends Event {

    public final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
