// Stand-in for Bukkit's Player (org.bukkit.entity), which is not served.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;

public interface Player extends OfflinePlayer {

    boolean hasPermission(String name);
}
