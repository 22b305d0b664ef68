// Stand-in for the ActionBarAPI plugin: shows text as a player's action bar, here printed as
// "[NAME action bar] text" and kept on the player.
package com.connorlinfoot.actionbarapi;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ActionBarAPI {
    public static void sendActionBar(Player player, String message) {
        player.actionBar = message;
        Bukkit.getServer().out.println("[" + player.getName() + " action bar] " + ChatColor.stripColor(message));
    }

    /** The duration, in ticks, is how long a real client keeps showing the bar; here it stays until replaced. */
    public static void sendActionBar(Player player, String message, int duration) {
        sendActionBar(player, message);
    }
}
