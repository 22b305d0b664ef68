/*
 * Builds a named ItemStack from a material, an amount and a data value given as text.
 */
package me.wii.hexastaff.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtil {
    public ItemStack createItem(Material m, int amount, String setShort, String itemname) {
        // Short.parseShort throws NumberFormatException for non-numeric text or values past 32767,
        // such as "40000".
        ItemStack itemStack = new ItemStack(m, amount, Short.parseShort(setShort));
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(itemname);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
