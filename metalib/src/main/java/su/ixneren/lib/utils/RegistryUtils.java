package su.ixneren.lib.utils;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraftforge.common.MinecraftForge;

public class RegistryUtils {

    /**
     * Registers the handler on both the Forge and the FML event bus, so its @SubscribeEvent
     * methods receive game events as well as player and network events.
     */
    public static void registerEventHandler(Object handler) {
        MinecraftForge.EVENT_BUS.register(handler);
        FMLCommonHandler.instance().bus().register(handler);
    }
}
