// Stand-in for the Bukkit host's plugin manager.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private final LinkedHashMap<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();

    private final ArrayList<Listener> listeners = new ArrayList<Listener>();

    public void loadAndEnablePlugins() throws Exception
    {
        for (URL url : Collections.list(ClassLoader.getSystemResources("plugin.yml")))
        {
            Properties description = new Properties();
            try (InputStream stream = url.openStream())
            {
                description.load(stream);
            }
            String name = description.getProperty("name");
            JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
            plugin.config = new FileConfiguration(new File(Bukkit.getServer().folder, "plugins/" + name + "/config.yml"));
            plugins.put(name, plugin);
        }
        // All are loaded before any is enabled: a plugin may look another up.
        for (JavaPlugin plugin : plugins.values())
        {
            plugin.onEnable();
        }
    }

    public Plugin getPlugin(String name)
    {
        return plugins.get(name);
    }

    /**
     * The plugin argument is ignored here, whereas Bukkit records which plugin owns each listener.
     */
    public void registerEvents(Listener listener, Plugin plugin)
    {
        listeners.add(listener);
    }

    public void callEvent(Object event) throws Exception
    {
        for (Listener listener : listeners)
        {
            for (Method method : listener.getClass().getMethods())
            {
                // Priority is ignored here, whereas Bukkit calls handlers in EventPriority order.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
