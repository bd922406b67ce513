// Stand-in for Bukkit's Plugin (org.bukkit.plugin), which is not served.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
