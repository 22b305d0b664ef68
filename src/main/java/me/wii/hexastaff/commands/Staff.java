/*
 * Toggles staff mode for the sender. Entering saves the player's inventory and armour into pitems
 * and parmor by UUID, gives the staff items and switches to creative. Leaving switches to
 * survival, clears the staff items, puts the saved contents back and teleports the player to the
 * world spawn. staffModePlayers is the shared record of who is in staff mode, and Tpo checks it.
 */
package me.wii.hexastaff.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.wii.hexastaff.HexaStaff;
import me.wii.hexastaff.utils.ItemUtil;
import me.wii.hexastaff.utils.StaffInventory;
import me.wii.hexastaff.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Staff implements CommandExecutor {

	public static ArrayList<Player> staffModePlayers = new ArrayList<>();
	/**
	 * Snapshots taken when staff mode starts. The next entry overwrites them, and leaving does not
	 * remove them.
	 */
	public static Map<UUID, ItemStack[]> parmor = new HashMap<UUID, ItemStack[]>();
	public static Map<UUID, ItemStack[]> pitems = new HashMap<UUID, ItemStack[]>();
	public static ItemUtil util = new ItemUtil();
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		String prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
		String noPerms = ChatColor.translateAlternateColorCodes('&',  HexaStaff.plugin.getConfig().getString("noperms"));
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("cs.staffmode")) {
				if (args.length == 0) {
					if (!staffModePlayers.contains(p)) {
						staffModePlayers.add(p);
						p.setHealth(20.0);
						p.setFoodLevel(20);
						p.sendMessage(Utils.chat(prefix + " &aStaff Mode Enabled!"));
						// The snapshot must be taken before giveStaffItems replaces the inventory,
						// or the staff items would be saved instead of the player's own.
						parmor.put(p.getUniqueId(), p.getInventory().getArmorContents());
						pitems.put(p.getUniqueId(), p.getInventory().getContents());
						StaffInventory.giveStaffItems(p);
						p.setGameMode(GameMode.CREATIVE);
						return true;
					}
					else if (staffModePlayers.contains(p)){
						staffModePlayers.remove(p);
						p.setGameMode(GameMode.SURVIVAL);
						// The staff items and armour are removed before the saved contents go
						// back, and each part is restored only if a snapshot exists.
						p.getInventory().clear();
						StaffInventory.clearArmor(p);
						if (pitems.containsKey(p.getUniqueId()))
							p.getInventory().setContents(pitems.get(p.getUniqueId()));
						if (parmor.containsKey(p.getUniqueId()))
							p.getInventory().setArmorContents(parmor.get(p.getUniqueId()));
						p.sendMessage(Utils.chat(prefix + " &cStaff Mode Disabled!"));
						p.teleport(p.getWorld().getSpawnLocation());

					}
				}
				// Any argument prints this help instead of toggling.
				if (args.length != 0) {
					Utils.sendMessage(p, prefix + " &cStaff | StaffMode Commands");
					Utils.sendMessage(p, " ");
					Utils.sendMessage(p, prefix + " &7*  &e/Staff &7- &fToggle Staff Mode on/off");
					Utils.sendMessage(p, prefix + " &7*  &e/StaffMode &7- &fToggle Staff Mode on/off");
					Utils.sendMessage(p, prefix + " &7*  &e/Sm &7- &fToggle Staff Mode on/off");
				}
			}
			else {
				Utils.sendMessage(p, noPerms);
				return true;
			}
		}
		
		return true;
	}

}
