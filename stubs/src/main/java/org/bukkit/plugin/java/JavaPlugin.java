// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin
{
    /**
     * This is public and set by PluginManager here, whereas Bukkit loads the config lazily.
     */
    public FileConfiguration config;

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public Server getServer()
    {
        return Bukkit.getServer();
    }

    public FileConfiguration getConfig()
    {
        return config;
    }

    public void saveConfig()
    {
        config.save();
    }
}
