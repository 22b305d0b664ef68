// Stand-in for the Bukkit 1.8 API's ItemStack: a material, an amount, a data value and a meta.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    /**
     * Gives the stack's own meta, so edits hold without setItemMeta; Bukkit gives a copy.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public String toString() {
        return type + (damage == 0 ? "" : ":" + damage) + " x" + amount
                + (meta.getDisplayName() == null ? "" : " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"");
    }
}
