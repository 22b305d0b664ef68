// Stand-in for the Bukkit 1.8 API's InventoryInteractEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public abstract class InventoryInteractEvent extends Event {
    private final HumanEntity who;

    /**
     * Takes the clicker itself; Bukkit's takes an InventoryView and reads the clicker from it.
     */
    public InventoryInteractEvent(HumanEntity who) {
        this.who = who;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }
}
