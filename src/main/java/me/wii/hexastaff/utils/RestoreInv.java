/*
 * Records each dying player's inventory and armour arrays in two static maps keyed by UUID. A
 * later death replaces the earlier entry, and nothing in this listener removes entries.
 */
package me.wii.hexastaff.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps what each player held at their last death, for /rollback.
 */
public class RestoreInv implements Listener {

    public static Map<UUID, ItemStack[]> items = new HashMap<UUID, ItemStack[]>();
    public static Map<UUID, ItemStack[]> armor = new HashMap<UUID, ItemStack[]>();

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        items.put(p.getUniqueId(), p.getInventory().getContents());
        armor.put(p.getUniqueId(), p.getInventory().getArmorContents());
    }
}
