// Stand-in for Bukkit (org.bukkit), which is not served. It plays a hybrid server: Bukkit's
// players are the players online on the Minecraft server, and its permissions are granted here.
package org.bukkit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<UUID, Set<String>> permissions = new HashMap<>();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The online player with this name, or null. */
    public static Player getPlayer(String name) {
        MinecraftServer server = MinecraftServer.getServer();
        EntityPlayerMP player = server == null ? null : server.getConfigurationManager().func_152612_a(name);
        return player == null ? null : new OnlinePlayer(player);
    }

    /** The player with this name, or null: the stand-in knows the players online only. */
    public static OfflinePlayer getOfflinePlayer(String name) {
        return getPlayer(name);
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        MinecraftServer server = MinecraftServer.getServer();
        if (server != null) {
            for (EntityPlayerMP player : server.getConfigurationManager().playerEntityList) {
                if (player.getUniqueID().equals(uuid)) {
                    return new OnlinePlayer(player);
                }
            }
        }
        return null;
    }

    /** What a permissions plugin does: grants the player this permission. */
    public static void grantPermission(UUID player, String permission) {
        permissions.computeIfAbsent(player, key -> new HashSet<>()).add(permission);
    }

    private static final class OnlinePlayer implements Player {

        private final EntityPlayerMP entity;

        private OnlinePlayer(EntityPlayerMP entity) {
            this.entity = entity;
        }

        @Override
        public UUID getUniqueId() {
            return entity.getUniqueID();
        }

        @Override
        public String getName() {
            return entity.getCommandSenderName();
        }

        @Override
        public boolean hasPermission(String name) {
            return permissions.getOrDefault(getUniqueId(), new HashSet<>()).contains(name);
        }
    }

    private Bukkit() {
    }
}
