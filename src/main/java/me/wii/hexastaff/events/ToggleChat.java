/*
 * While Chat.muted is set, chat from players without cs.togglechat is cancelled with a notice, and
 * players who hold it keep talking.
 */
package me.wii.hexastaff.events;

import me.wii.hexastaff.commands.Chat;
import me.wii.hexastaff.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ToggleChat implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        // The static flag is read on every message, so toggling it takes effect from the next chat
        // line.
        if (Chat.muted) {
            if (!p.hasPermission("cs.togglechat")) {
                e.setCancelled(true);
                Utils.sendMessage(p, "&cChat is currently Locked.");
            } else if (p.hasPermission("cs.togglechat")){
                // Messages another listener already cancelled never get here, so this cannot make
                // them public.
                e.setCancelled(false);
            }
        } else if (!Chat.muted){
            return;
        }
    }
}
