// Stand-in for VoxelPacket: each client is standard output.
package com.evterex.voxelpacket.server;

import com.evterex.voxelpacket.exceptions.VoxelPacketException;

import java.io.Serializable;
import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class VoxelPacketServer
{
    public static VoxelPacketServer GetInstance()
    {
        return new VoxelPacketServer();
    }

    public void SendMessageTo(Player target, String message, Serializable payload, Object unused) throws VoxelPacketException
    {
        if (!Bukkit.getServer().getOnlinePlayers().contains(target))
        {
            throw new VoxelPacketException(target.getName() + " is offline");
        }
        String line = target.getName() + " <- " + message;
        for (Field field : payload == null ? new Field[0] : payload.getClass().getFields())
        {
            try
            {
                line += " " + field.get(payload);
            }
            catch (IllegalAccessException e)
            {
                throw new VoxelPacketException(e.getMessage());
            }
        }
        System.out.println(line);
    }

    public void SendMessage(String message, Serializable payload, Object unused) throws VoxelPacketException
    {
        for (Player player : Bukkit.getServer().getOnlinePlayers())
        {
            SendMessageTo(player, message, payload, unused);
        }
    }
}
