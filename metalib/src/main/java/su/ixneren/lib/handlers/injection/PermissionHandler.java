/*
 * Server-side permission checks: one asks the active integration, the other asks the vanilla
 * server's configuration manager directly.
 */
package su.ixneren.lib.handlers.injection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

@GradleSideOnly(GradleSide.SERVER)
public final class PermissionHandler {

    public static boolean hasPermission(EntityPlayer player, String permission) {
        // The player's command sender name goes in as the integration's uuid argument; the Bukkit
        // integration looks it up with Bukkit.getPlayer and returns false when no player is found.
        return PluginIntegration.getInstance().getIntegration().hasPermission(player.getCommandSenderName(), permission);
    }

    public static boolean isOp(EntityPlayerMP playerMP) {
        return playerMP.mcServer.getConfigurationManager().func_152596_g(playerMP.getGameProfile());
    }

    private PermissionHandler() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
