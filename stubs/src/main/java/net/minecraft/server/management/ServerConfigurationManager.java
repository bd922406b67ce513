// Stand-in for Minecraft 1.7.10's server player list (Minecraft is not to be had here).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {

    public final List<EntityPlayerMP> playerEntityList = new ArrayList<>();
    private final Set<String> ops = new HashSet<>();

    /** The online player with this name (case-insensitive), or null. */
    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : playerEntityList) {
            if (player.getCommandSenderName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** Whether this player is an op. */
    public boolean func_152596_g(GameProfile profile) {
        return ops.contains(profile.getName().toLowerCase());
    }

    public void addOp(String name) {
        ops.add(name.toLowerCase());
    }
}
