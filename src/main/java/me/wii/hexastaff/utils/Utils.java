/*
 * Translates '&' colour codes in text and sends the result to one player or to every online
 * player; both senders pass each string through chat first.
 */
package me.wii.hexastaff.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {
    /**
     * Translates the & colour codes.
     */
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public static void sendMessage(Player p, String s) {
        p.sendMessage(chat(s));
    }

    public static void broadCastMessage(String s) {
        for (Player allPlayers : Bukkit.getOnlinePlayers()) {
            sendMessage(allPlayers, s);
        }
    }
}
