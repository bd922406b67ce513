// Stand-in for Minecraft 1.7.10's server-side player (Minecraft is not to be had here).
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;

public class EntityPlayerMP extends EntityPlayer {

    /** The player's connection. */
    public NetHandlerPlayServer playerNetServerHandler = new NetHandlerPlayServer();
    public final MinecraftServer mcServer = MinecraftServer.getServer();

    public EntityPlayerMP(String name, UUID uuid) {
        super(name, uuid);
    }

    /** Level 4 for ops (Minecraft's op permission level), 0 otherwise. */
    @Override
    public boolean canCommandSenderUseCommand(int permissionLevel, String command) {
        MinecraftServer server = MinecraftServer.getServer();
        return server != null && server.getConfigurationManager().func_152596_g(getGameProfile()) ? permissionLevel <= 4 : permissionLevel <= 0;
    }
}
