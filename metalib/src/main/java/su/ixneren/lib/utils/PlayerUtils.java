/*
 * Looks up online players on the running server through its configuration manager.
 */
package su.ixneren.lib.utils;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PlayerUtils {

    public static EntityPlayerMP getPlayer(String name) {
        return MinecraftServer.getServer().getConfigurationManager().func_152612_a(name);
    }

    public static List<EntityPlayerMP> getPlayers() {
        // Returns the manager's own list rather than a copy.
        return MinecraftServer.getServer().getConfigurationManager().playerEntityList;
    }
}
