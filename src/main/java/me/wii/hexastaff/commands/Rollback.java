/*
 * Restores a named online player's inventory and armour from the snapshots in RestoreInv's items
 * and armor maps, both keyed by the player's UUID. It needs cs.revive. A missing argument returns
 * false so Bukkit shows the command's usage.
 */
package me.wii.hexastaff.commands;

import me.wii.hexastaff.HexaStaff;
import me.wii.hexastaff.utils.RestoreInv;
import me.wii.hexastaff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rollback implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		String prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
		String noPerms = ChatColor.translateAlternateColorCodes('&',  HexaStaff.plugin.getConfig().getString("noperms"));
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("cs.revive")) {
				// No argument returns false for the usage; an offline name gives null.
				if (args.length == 0) {
					return false;
				}
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target == null) {
					p.sendMessage(prefix + ChatColor.DARK_RED + " That player is currently not online!");
					return true;
				}
				// Each part is restored only if a snapshot exists. With neither snapshot the
				// inventory is left as it is, but the success message below is still sent.
				// setContents replaces every slot with the stored array.
				if (RestoreInv.items.containsKey(target.getUniqueId()))
					target.getInventory().setContents(RestoreInv.items.get(target.getUniqueId()));
				if (RestoreInv.armor.containsKey(target.getUniqueId()))
					target.getInventory().setArmorContents(RestoreInv.armor.get(target.getUniqueId()));
				p.sendMessage(Utils.chat(prefix + " &aSuccessfully rolled back &c" + target.getName() + "&a's inventory!"));
			}
			else {
				p.sendMessage(prefix + " " + noPerms);
			}
		
		}
		
		return true;
	}

}
