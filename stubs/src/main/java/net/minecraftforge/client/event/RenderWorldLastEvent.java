// Stand-in for Forge 1.7.10's RenderWorldLastEvent (Minecraft Forge is not to be had here).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

/** Posted once a frame after the world is drawn, with the camera still in world space. */
public class RenderWorldLastEvent extends Event {

    public final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
