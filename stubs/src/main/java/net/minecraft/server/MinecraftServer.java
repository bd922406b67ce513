// Stand-in for Minecraft 1.7.10's integrated server (Minecraft is not to be had here).
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer {

    private static MinecraftServer instance;
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();

    public MinecraftServer() {
        instance = this;
    }

    public static MinecraftServer getServer() {
        return instance;
    }

    public ServerConfigurationManager getConfigurationManager() {
        return configurationManager;
    }
}
