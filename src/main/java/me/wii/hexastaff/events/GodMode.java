/*
 * Cancels every damage event whose victim is a player in God's GodMode list, so those players take
 * no damage from any source.
 */
package me.wii.hexastaff.events;

import me.wii.hexastaff.commands.God;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class GodMode implements Listener {

    /**
     * The damage handler below already receives these hits, because EntityDamageByEntityEvent is a
     * subtype of EntityDamageEvent, so both handlers cancel the same event.
     */
    @EventHandler
    public void Hit(EntityDamageByEntityEvent e) {
        if ((e.getEntity() instanceof Player)) {
            HumanEntity p = (HumanEntity) e.getEntity();
            if (God.GodMode.contains(p)) {
                e.setCancelled(true);
            }

        }
    }

    @EventHandler
    public void damage(EntityDamageEvent e) {
        if ((e.getEntity() instanceof Player)) {
            Player p = (Player) e.getEntity();
            if (God.GodMode.contains(p)) {
                e.setCancelled(true);

            }

        }
    }
}
