// Stand-in for the mCore Bukkit plugin (ru.ixneren.core), which is not to be had: the plugin itself,
// as Bukkit's plugin manager holds it. Its currencies and skills are in CurrencyUtils and SkillsAPI.
package ru.ixneren.core;

import org.bukkit.plugin.Plugin;

public class MCore implements Plugin {

    private final String serverType;

    /** serverType: the kind of server the plugin runs on, such as "oneblock". */
    public MCore(String serverType) {
        this.serverType = serverType;
    }

    @Override
    public String getName() {
        return "mCore";
    }

    public String getServerType() {
        return serverType;
    }
}
