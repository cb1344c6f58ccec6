/*
 * Serializable record sent over the packet channel, holding either a chat line or a rank colour
 * for a player.
 */
package com.evterex.voxelplayer;

import java.io.Serializable;

public class VoxelPlayerPayload implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String playerName;

    public String chat;

    public int colour;

    public VoxelPlayerPayload(String playerName, String chat)
    {
        this.playerName = playerName;
        this.chat = chat;
        // Chat payloads carry colour -1; rank payloads leave chat null.
        colour = -1;
    }

    public VoxelPlayerPayload(String playerName, int colour)
    {
        this.playerName = playerName;
        this.colour = colour;
    }
}
