// Stand-in for the Bukkit 1.8 API's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryClickEvent extends InventoryInteractEvent {
    public InventoryClickEvent(HumanEntity who) {
        super(who);
    }
}
