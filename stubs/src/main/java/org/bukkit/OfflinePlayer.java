// Stand-in for Bukkit's OfflinePlayer (org.bukkit), which is not served.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    UUID getUniqueId();

    String getName();
}
