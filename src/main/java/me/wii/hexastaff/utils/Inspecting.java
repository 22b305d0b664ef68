package me.wii.hexastaff.utils;

import org.bukkit.entity.Player;

public class Inspecting {
    /**
     * Opens the target's own inventory for the staff member.
     */
    public static void inspectPlayer(Player staff, Player target) {
        // This call checks no permission and sends the target no message.
        staff.openInventory(target.getInventory());
    }
}
