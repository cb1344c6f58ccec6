/*
 * Declares a per-player rank name and integer colour, and maps of both for connected players keyed
 * by string.
 */
package com.evterex.voxelplayer;

import java.util.HashMap;

import org.bukkit.entity.Player;

public interface IRankInformationProvider
{
    String ProvideRankNameFor(Player player);

    int ProvideRankColourFor(Player player);

    HashMap<String, String> ProvideRankNamesForConnectedPlayers();

    HashMap<String, Integer> ProvideRankColoursForConnectedPlayers();
}
