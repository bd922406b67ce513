// Stand-in for Forge's MinecraftForge (Minecraft Forge 1.7.10), which is not served.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {

    /** The Forge bus: game, render and GUI events. */
    public static final EventBus EVENT_BUS = new EventBus();
}
