// Stand-in for the Bukkit 1.8 API's Inventory: a titled row of slots; prints as its title and items.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class Inventory {
    private final String title;
    protected final ItemStack[] items;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    /** Fills the slots from the start; those past the array's end are emptied. */
    public void setContents(ItemStack[] contents) {
        Arrays.fill(items, null);
        // A longer array is cut short here; Bukkit throws for it.
        System.arraycopy(contents, 0, items, 0, Math.min(contents.length, items.length));
    }

    /** The non-empty slots as "SLOT ITEM", comma-separated. */
    public static String describe(ItemStack[] items) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].getType() != Material.AIR) {
                parts.add(i + " " + items[i]);
            }
        }
        return String.join(", ", parts);
    }

    @Override
    public String toString() {
        return "'" + title + "' [" + describe(items) + "]";
    }
}
