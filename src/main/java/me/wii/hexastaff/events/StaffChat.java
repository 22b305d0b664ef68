/*
 * Cancels public chat from players toggled into staff chat by the sc command. It resends the
 * message to every online player with cs.staffchat, led by the configured prefix and the sender's
 * display name.
 */
package me.wii.hexastaff.events;

import me.wii.hexastaff.HexaStaff;
import me.wii.hexastaff.commands.sc;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class StaffChat implements Listener {

    @EventHandler
    public void StaffChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        String prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
        String msg = e.getMessage();
        if (sc.SC.contains(p)) {
            e.setCancelled(true);
            // The sender sees their own line only if they also hold cs.staffchat.
            for (Player staff : Bukkit.getServer().getOnlinePlayers()) {
                if (staff.hasPermission("cs.staffchat")) {
                    staff.sendMessage(prefix + p.getDisplayName() + ChatColor.RED + ">> " + ChatColor.AQUA + msg);
                }
            }
        }
    }
        }
