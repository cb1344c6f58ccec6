/*
 * Reads each player's rank name and colour from PermissionsEx options and supplies them to
 * VoxelPlayerPlugin through IRankInformationProvider. On enable it registers itself with
 * VoxelPlayerPlugin. The single-player methods return an empty name or white when nothing is set,
 * and the bulk methods reuse them over all online players, keeping only real values.
 */
package com.evterex.voxelplayer.rankproviders;

import com.evterex.voxelplayer.IRankInformationProvider;
import com.evterex.voxelplayer.VoxelPlayerPlugin;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class RankProviderPex extends JavaPlugin implements IRankInformationProvider
{
    private Permission rankColour = new Permission("voxelplayer.rank.colour");
    
    public void onDisable()
    {
    }

    public void onEnable()
    {
        // If the plugin is absent the lookup yields null, the instanceof test fails and nothing is
        // registered.
        Plugin voxelPlayerPlugin = Bukkit.getPluginManager().getPlugin("VoxelPlayerPlugin");
        
        if(voxelPlayerPlugin instanceof VoxelPlayerPlugin)
        {
            VoxelPlayerPlugin.RegisterRankInformationProvider(this);
        }
    }

    @Override
    public String ProvideRankNameFor(Player player)
    {
        PermissionUser user = PermissionsEx.getUser(player);
        
        if(user != null)
        {
            // An unset option comes back as the empty string, which the bulk name method treats as
            // "no rank".
            return user.getOption("voxelplayer.rank.name", null, "");
        }
        else
        {
            return "";
        }
    }

    @Override
    public int ProvideRankColourFor(Player player)
    {
        PermissionUser user = PermissionsEx.getUser(player);
        
        if(user != null)
        {
            String userColour = user.getOption("voxelplayer.rank.colour", null, "none");
            
            // Only exactly six hex digits pass, so "FF8800" becomes 0xFF8800 (16746496), while
            // "#FF8800" or "F80" fall through to white.
            if(!userColour.equals("none") && userColour.matches("^[0-9a-fA-F]{6}$"))
            {
                return Integer.parseInt(userColour, 16) & 0x00FFFFFF;
            }
        }
        
        // White means no rank colour is set
        return 0x00FFFFFF;
    }

    @Override
    public HashMap<String, String> ProvideRankNamesForConnectedPlayers()
    {
        HashMap<String, String> rankNames = new HashMap<String, String>();
        
        for(Player player : this.getServer().getOnlinePlayers())
        {
            String rankName = this.ProvideRankNameFor(player);
            
            if(rankName.length() > 0)
            {
                rankNames.put(player.getName(), rankName);
            }
        }
        
        return rankNames;
    }

    @Override
    public HashMap<String, Integer> ProvideRankColoursForConnectedPlayers()
    {
        HashMap<String, Integer> rankColours = new HashMap<String, Integer>();
        
        for(Player player : this.getServer().getOnlinePlayers())
        {
            int colour = this.ProvideRankColourFor(player);
            
            // White doubles as "no colour", so a player whose option is explicitly FFFFFF is left
            // out of the map as well.
            if(colour != 0x00FFFFFF)
            {
                rankColours.put(player.getName(), colour);
            }
        }
        
        return rankColours;
    }
}
