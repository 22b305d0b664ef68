/*
 * Rebuilds a player's inventory into a fixed set of staff items. giveStaffItems empties the
 * inventory and, through clearArmor, the armor slots. It then builds seven items from the config
 * sections inspect, rtp, freeze, vanish, vanishoff, flight and god, each read from the keys
 * material, data, displayname and lore, and places each item at its section's slot key. Only one
 * of vanish and vanishoff is placed, chosen by membership in Vanish.vanished. All values are read
 * from HexaStaff.plugin's config at call time.
 */
package me.wii.hexastaff.utils;

import java.util.ArrayList;

import me.wii.hexastaff.HexaStaff;
import me.wii.hexastaff.commands.Vanish;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class StaffInventory {
    public static ItemUtil util = new ItemUtil();


    /**
     * Sets the four armor slots to AIR stacks, so boots through helmet end empty whatever the
     * earlier inventory clear covered.
     */
    public static void clearArmor(Player p){
        PlayerInventory pi = p.getInventory();
        pi.setBoots(new ItemStack(Material.AIR));
        pi.setLeggings(new ItemStack(Material.AIR));
        pi.setChestplate(new ItemStack(Material.AIR));
        pi.setHelmet(new ItemStack(Material.AIR));

    }
    /**
     * Replaces everything the player carries with staff items and saves nothing, so any later
     * restore of earlier items has to be arranged before this is called.
     */
    public static void giveStaffItems(Player p) {
        // Clearing comes first, so every slot not targeted by a config slot key ends up empty and
        // the player's previous items are gone.
        p.getInventory().clear();
        clearArmor(p);

        // The data value is read with getInt and cast to short, so a missing key gives 0 and a
        // value past the short range wraps, as 70000 becomes 4464; the material name goes through
        // Material.getMaterial, which returns null for a name it does not know.
        ItemStack inspect = new ItemStack(Material.getMaterial(HexaStaff.plugin.getConfig().getString("inspect.material")), 1, (short) HexaStaff.plugin.getConfig().getInt("inspect.data"));
        ItemMeta inspectim = inspect.getItemMeta();
        inspectim.setDisplayName(Utils.chat(HexaStaff.plugin.getConfig().getString("inspect.displayname")));
        // Each lore line from the config list is passed through Utils.chat in order, and an absent
        // list yields an empty lore.
        ArrayList<String> inspectlore = new ArrayList<>();
        for (String output : HexaStaff.plugin.getConfig().getStringList("inspect.lore")) {
            inspectlore.add(Utils.chat(output));
        }
        inspectim.setLore(inspectlore);
        inspect.setItemMeta(inspectim);

        // Built the same way as inspect, from the rtp keys.
        ItemStack rtp = new ItemStack(Material.getMaterial(HexaStaff.plugin.getConfig().getString("rtp.material")), 1, (short) HexaStaff.plugin.getConfig().getInt("rtp.data"));
        ItemMeta rtpim = rtp.getItemMeta();
        rtpim.setDisplayName(Utils.chat(HexaStaff.plugin.getConfig().getString("rtp.displayname")));
        ArrayList<String> rtplore = new ArrayList<>();
        for (String output : HexaStaff.plugin.getConfig().getStringList("rtp.lore")) {
            rtplore.add(Utils.chat(output));
        }
        rtpim.setLore(rtplore);
        rtp.setItemMeta(rtpim);

        ItemStack freeze = new ItemStack(Material.getMaterial(HexaStaff.plugin.getConfig().getString("freeze.material")), 1, (short) HexaStaff.plugin.getConfig().getInt("freeze.data"));
        ItemMeta freezeim = freeze.getItemMeta();
        freezeim.setDisplayName(Utils.chat(HexaStaff.plugin.getConfig().getString("freeze.displayname")));
        ArrayList<String> freezelore = new ArrayList<>();
        for (String output : HexaStaff.plugin.getConfig().getStringList("freeze.lore")) {
            freezelore.add(Utils.chat(output));
        }
        freezeim.setLore(freezelore);
        freeze.setItemMeta(freezeim);

        ItemStack vanish = new ItemStack(Material.getMaterial(HexaStaff.plugin.getConfig().getString("vanish.material")), 1, (short) HexaStaff.plugin.getConfig().getInt("vanish.data"));
        ItemMeta vanishim = vanish.getItemMeta();
        vanishim.setDisplayName(Utils.chat(HexaStaff.plugin.getConfig().getString("vanish.displayname")));
        ArrayList<String> vanishlore = new ArrayList<>();
        for (String output : HexaStaff.plugin.getConfig().getStringList("vanish.lore")) {
            vanishlore.add(Utils.chat(output));
        }
        vanishim.setLore(vanishlore);
        vanish.setItemMeta(vanishim);

        // vanishoff is built on every call even though only one of it and vanish is placed below.
        ItemStack vanishoff = new ItemStack(Material.getMaterial(HexaStaff.plugin.getConfig().getString("vanishoff.material")), 1, (short) HexaStaff.plugin.getConfig().getInt("vanishoff.data"));
        ItemMeta vanishoffim = vanishoff.getItemMeta();
        vanishoffim.setDisplayName(Utils.chat(HexaStaff.plugin.getConfig().getString("vanishoff.displayname")));
        ArrayList<String> vanishofflore = new ArrayList<>();
        for (String output : HexaStaff.plugin.getConfig().getStringList("vanishoff.lore")) {
            vanishofflore.add(Utils.chat(output));
        }
        vanishoffim.setLore(vanishofflore);
        vanishoff.setItemMeta(vanishoffim);

        ItemStack flight = new ItemStack(Material.getMaterial(HexaStaff.plugin.getConfig().getString("flight.material")), 1, (short) HexaStaff.plugin.getConfig().getInt("flight.data"));
        ItemMeta flightim = flight.getItemMeta();
        flightim.setDisplayName(Utils.chat(HexaStaff.plugin.getConfig().getString("flight.displayname")));
        ArrayList<String> flightlore = new ArrayList<>();
        for (String output : HexaStaff.plugin.getConfig().getStringList("flight.lore")) {
            flightlore.add(Utils.chat(output));
        }
        flightim.setLore(flightlore);
        flight.setItemMeta(flightim);

        ItemStack god = new ItemStack(Material.getMaterial(HexaStaff.plugin.getConfig().getString("god.material")), 1, (short) HexaStaff.plugin.getConfig().getInt("god.data"));
        ItemMeta godim = god.getItemMeta();
        godim.setDisplayName(Utils.chat(HexaStaff.plugin.getConfig().getString("god.displayname")));
        ArrayList<String> godlore = new ArrayList<>();
        for (String output : HexaStaff.plugin.getConfig().getStringList("god.lore")) {
            godlore.add(Utils.chat(output));
        }
        godim.setLore(godlore);
        god.setItemMeta(godim);


        // Slot keys are read as strings and parsed with Integer.parseInt, so a missing key or
        // non-numeric text throws NumberFormatException and the items after it are not placed; a
        // value such as 4 targets inventory index 4.
        p.getInventory().setItem(Integer.parseInt(HexaStaff.plugin.getConfig().getString("inspect.slot")), inspect);
        p.getInventory().setItem(Integer.parseInt(HexaStaff.plugin.getConfig().getString("flight.slot")), flight);
        p.getInventory().setItem(Integer.parseInt(HexaStaff.plugin.getConfig().getString("god.slot")), god);
        // The vanish slot shows the vanish item while the player is in the vanished set and the
        // vanishoff item otherwise, as StaffMode places them after each toggle.
        if (Vanish.vanished.contains(p)) {
            p.getInventory().setItem(Integer.parseInt(HexaStaff.plugin.getConfig().getString("vanish.slot")), vanish);
        } else {
            p.getInventory().setItem(Integer.parseInt(HexaStaff.plugin.getConfig().getString("vanish.slot")), vanishoff);
        }
        p.getInventory().setItem(Integer.parseInt(HexaStaff.plugin.getConfig().getString("freeze.slot")), freeze);
        // rtp is placed last, so it overwrites any earlier item whose slot key has the same
        // number; for example, inspect.slot and rtp.slot both set to 0 leave rtp in slot 0.
        p.getInventory().setItem(Integer.parseInt(HexaStaff.plugin.getConfig().getString("rtp.slot")), rtp);
    }
}
