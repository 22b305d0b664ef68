// Stand-in for the Bukkit 1.8 API's Chest block state: a single chest, whose inventory is its block's.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
    private final Inventory inventory;

    public Chest(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getBlockInventory() {
        return inventory;
    }
}
