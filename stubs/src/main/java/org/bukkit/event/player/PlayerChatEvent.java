// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this event has no setMessage and cannot be cancelled.
 */
public class PlayerChatEvent
{
    private final Player player;

    private final String message;

    private final Set<Player> recipients;

    public PlayerChatEvent(Player player, String message, Set<Player> recipients)
    {
        this.player = player;
        this.message = message;
        this.recipients = recipients;
    }

    public Player getPlayer()
    {
        return player;
    }

    public String getMessage()
    {
        return message;
    }

    public Set<Player> getRecipients()
    {
        return recipients;
    }
}
