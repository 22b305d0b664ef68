/*
 * When a player joins, hides every player in Vanish's vanished list from them, so vanished staff
 * stay unseen by newcomers.
 */
package me.wii.hexastaff.events;

import me.wii.hexastaff.commands.Vanish;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnJoin implements Listener {

    @EventHandler
    public void OnJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        for(Player player : Vanish.vanished){
            p.hidePlayer(player);
        }

    }

}
