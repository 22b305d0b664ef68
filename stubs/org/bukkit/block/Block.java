// Stand-in for the Bukkit 1.8 API's Block: a block of one material; a chest's holds its inventory.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Block {
    private final Material type;
    private final BlockState state;

    public Block(Material type) {
        this.type = type;
        this.state = type == Material.CHEST || type == Material.TRAPPED_CHEST
                ? new Chest(Bukkit.createInventory(null, 27)) : new BlockState();
    }

    public Material getType() {
        return type;
    }

    public BlockState getState() {
        return state;
    }
}
