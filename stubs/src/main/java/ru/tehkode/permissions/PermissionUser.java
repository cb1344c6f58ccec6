// Stand-in for PermissionsEx.
package ru.tehkode.permissions;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class PermissionUser
{
    private final String name;

    public PermissionUser(String name)
    {
        this.name = name;
    }

    public String getOption(String option, String world, String defaultValue)
    {
        // World is ignored, whereas PermissionsEx resolves options per world.
        return new FileConfiguration(new File(Bukkit.getServer().folder, "plugins/PermissionsEx/permissions.yml")).getProperty(name + "." + option, defaultValue);
    }
}
