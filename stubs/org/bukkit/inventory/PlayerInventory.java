// Stand-in for the Bukkit 1.8 API's PlayerInventory: 36 slots (0-8 the hotbar) and 4 armour slots
// (boots, leggings, chestplate, helmet), titled with the player's name.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    private final ItemStack[] armor = new ItemStack[4];

    public PlayerInventory(Player owner) {
        super(36, owner.getName());
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] contents) {
        System.arraycopy(contents, 0, armor, 0, armor.length);
    }

    public void setBoots(ItemStack item) {
        armor[0] = item;
    }

    public void setLeggings(ItemStack item) {
        armor[1] = item;
    }

    public void setChestplate(ItemStack item) {
        armor[2] = item;
    }

    public void setHelmet(ItemStack item) {
        armor[3] = item;
    }
}
