// Stand-in for Bukkit's plugin manager (org.bukkit.plugin), which is not served: the plugins
// loaded on the server by name, each enabled or disabled.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PluginManager {

    private final Map<String, Plugin> plugins = new HashMap<>();
    private final Set<String> enabled = new HashSet<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    /** Loads the plugin if it is not loaded yet, and enables it. */
    public void enablePlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
        enabled.add(plugin.getName());
    }

    public void disablePlugin(Plugin plugin) {
        enabled.remove(plugin.getName());
    }
}
