/*
 * Teleports the sender to a named online player, but only while the sender is in
 * Staff.staffModePlayers. No permission node is checked, and outside staff mode the command does
 * nothing and returns true.
 */
package me.wii.hexastaff.commands;

import me.wii.hexastaff.HexaStaff;
import me.wii.hexastaff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tpo implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		String prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
		
		String noPerms = ChatColor.translateAlternateColorCodes('&',  HexaStaff.plugin.getConfig().getString("noperms"));
		
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (Staff.staffModePlayers.contains(p)) {
				// No argument returns false for the usage; an offline name gives null.
				if (args.length == 0) {
					return false;
				}
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target == null) {
					p.sendMessage(prefix + ChatColor.DARK_RED + " That player is currently not online!");
					return true;
				}
				p.sendMessage(Utils.chat(prefix + " &5Teleporting to... &c" + target.getName()));
				// Teleporting to an entity uses the target's current location, including its
				// world.
				p.teleport(target);
				
			}
		}

		
		return true;
	}

}
