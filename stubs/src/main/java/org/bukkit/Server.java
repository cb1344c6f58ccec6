// Stand-in for the Bukkit host server; main(folder) runs the example.
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;

/**
 * Here Server is a class with a main loop and a public players map, whereas in Bukkit it is an
 * interface the host implements.
 */
public class Server
{
    public final File folder;

    public final LinkedHashMap<String, Player> players = new LinkedHashMap<String, Player>();

    private final PluginManager pluginManager = new PluginManager();

    public Server(File folder)
    {
        this.folder = folder;
        Bukkit.server = this;
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers()
    {
        return players.values();
    }

    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File(args[0]));
        server.pluginManager.loadAndEnablePlugins();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine())
        {
            String[] words = input.nextLine().split(" ", 3);
            if (words[0].equals("join"))
            {
                server.players.put(words[1], new Player(words[1]));
                server.pluginManager.callEvent(new PlayerJoinEvent(server.players.get(words[1])));
            }
            else if (words[0].equals("chat"))
            {
                server.pluginManager.callEvent(new PlayerChatEvent(server.players.get(words[1]), words[2], new LinkedHashSet<Player>(server.getOnlinePlayers())));
            }
        }
    }
}
