/*
 * Blocks what frozen players can do, by cancelling or undoing their events whenever they are in
 * the Freeze command's frozenPlayers list. Hits on them are cancelled, movement is reset, and
 * block placing, interaction and inventory clicks are refused. Online players with cs.freeze are
 * told when a frozen player leaves, and that player's notice task is cancelled.
 */
package me.wii.hexastaff.events;

import me.wii.hexastaff.commands.Freeze;
import me.wii.hexastaff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Frozen implements Listener {

    @EventHandler
    public void FrozenHit(EntityDamageByEntityEvent e) {
        if ((e.getEntity() instanceof Player)) {
            Player p = (Player) e.getEntity();
            Entity damager = e.getDamager();
            // The damager gets this notice whether or not it is a player, since every Entity can
            // be sent a message.
            if (Freeze.frozenPlayers.contains(p)) {
                damager.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThis player is currently frozen!"));
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void Teleport(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        if (Freeze.frozenPlayers.contains(p)) {
            // Setting the destination back to the start cancels the step but keeps the event
            // alive, and because the from location carries yaw and pitch, turning the head is
            // undone too.
            e.setTo(e.getFrom());
        }
    }

    @EventHandler
    public void BlockPlace(BlockPlaceEvent e) {
        if (Freeze.frozenPlayers.contains(e.getPlayer())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void playerQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        if (Freeze.frozenPlayers.contains(p)) {
            for (Player pl : Bukkit.getOnlinePlayers()) {
                if (pl.hasPermission("cs.freeze")) {
                    pl.sendMessage(Utils.chat(p.getName() + " &bHas logged while forzen!"));
                }
            }
            // Cancels this player's own notice task; the player stays in frozenPlayers.
            Bukkit.getScheduler().cancelTask(Freeze.taskIDs.get(p));
        }

    }

    @EventHandler
    public void Interact(PlayerInteractEvent e) {
        if (Freeze.frozenPlayers.contains(e.getPlayer()))
            e.setCancelled(true);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The clicker is a HumanEntity, and the list check matches it against the Player objects
        // the freeze command stored.
        if (Freeze.frozenPlayers.contains(e.getWhoClicked()))
            e.setCancelled(true);
    }

}
