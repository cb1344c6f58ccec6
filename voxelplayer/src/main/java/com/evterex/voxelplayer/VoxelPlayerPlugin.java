/*
 * Relays Bukkit chat and join events to clients over the VoxelPacket channel. Two config flags,
 * read at enable, decide whether chat is relayed and which disable messages a joining player gets.
 * When a rank provider is registered through the static hook, a joining player receives the
 * provider's name-to-colour map entry by entry, and all clients receive the newcomer's colour.
 * Send failures are swallowed, so event handling carries on.
 */
package com.evterex.voxelplayer;

import com.evterex.voxelpacket.exceptions.VoxelPacketException;
import com.evterex.voxelpacket.server.VoxelPacketServer;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class VoxelPlayerPlugin extends JavaPlugin implements Listener
{
    /**
     * Static, so another plugin can register it; it is cleared on disable and checked before use
     * at join.
     */
    private static IRankInformationProvider rankInformationProvider = null;

    private static boolean disableBubbles = false;

    private static boolean disableServerChat = false;

    public static void RegisterRankInformationProvider(IRankInformationProvider rip)
    {
        rankInformationProvider = rip;
    }

    @Override
    public void onEnable()
    {
        getServer().getPluginManager().registerEvents(this, this);
        // The key "nobubbles" feeds disableBubbles and "clientbubbles" feeds disableServerChat; a
        // missing key reads as false.
        disableBubbles = this.getConfig().getBoolean("nobubbles");
        disableServerChat = this.getConfig().getBoolean("clientbubbles");

        // Writing the values back puts both keys into the saved config, so they appear there even
        // on first run.
        this.getConfig().set("nobubbles", disableBubbles);
        this.getConfig().set("clientbubbles", disableServerChat);
        this.saveConfig();
    }

    @Override
    public void onDisable()
    {
        rankInformationProvider = null;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerChat(PlayerChatEvent event)
    {
        // When chat is not relayed, clients get DISVPC at join instead.
        if (disableServerChat)
        {
            return;
        }

        Player player = event.getPlayer();
        if (player != null)
        {
            // Each recipient gets its own copy, so a failed send only skips that target.
            for (Player target : event.getRecipients())
            {
                try
                {
                    VoxelPacketServer.GetInstance().SendMessageTo(target, "VCHAT", new VoxelPlayerPayload(player.getName(), event.getMessage()), null);
                }
                catch (VoxelPacketException e)
                {
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent event)
    {
        Player player = event.getPlayer();
        // Each notice is tried separately, so one failure does not stop the next.
        if (disableBubbles)
        {
            try
            {
                VoxelPacketServer.GetInstance().SendMessageTo(player, "DISBBL", null, null);
            }
            catch (Exception e)
            {
            }
        }

        if (disableServerChat)
        {
            try
            {
                VoxelPacketServer.GetInstance().SendMessageTo(player, "DISVPC", null, null);
            }
            catch (Exception e)
            {
            }
        }

        if (rankInformationProvider != null)
        {
            try
            {
                // VRANKC goes first, before the VRANK entries that follow.
                VoxelPacketServer.GetInstance().SendMessageTo(player, "VRANKC", null, null);
                HashMap<String, Integer> rankColourMap = rankInformationProvider.ProvideRankColoursForConnectedPlayers();
                for (Map.Entry<String, Integer> entry : rankColourMap.entrySet())
                {
                    VoxelPacketServer.GetInstance().SendMessageTo(player, "VRANK", new VoxelPlayerPayload(entry.getKey(), entry.getValue()), null);
                }

                // Broadcast to every client, not just the joiner, so existing players learn the
                // newcomer's colour.
                VoxelPacketServer.GetInstance().SendMessage("VRANK", new VoxelPlayerPayload(player.getName(), rankInformationProvider.ProvideRankColourFor(player)), null);
            }
            catch (VoxelPacketException e)
            {
            }
        }
    }
}
