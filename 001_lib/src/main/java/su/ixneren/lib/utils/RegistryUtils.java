package su.ixneren.lib.utils;

import net.minecraftforge.common.MinecraftForge;

public class RegistryUtils {

    public static void registerEventHandler(Object handler) {
        MinecraftForge.EVENT_BUS.register(handler);
    }
}
