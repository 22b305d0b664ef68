/*
 * Opens another online player's inventory for the sender by handing both players to
 * Inspecting.inspectPlayer. The permission checked is cc.inspect. Without it, the sender gets the
 * prefixed no-permission text, and console senders get nothing.
 */
package me.wii.hexastaff.commands;

import me.wii.hexastaff.HexaStaff;
import me.wii.hexastaff.utils.Inspecting;
import me.wii.hexastaff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Inspect implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		String prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
		String noPerms = ChatColor.translateAlternateColorCodes('&',  HexaStaff.plugin.getConfig().getString("noperms"));
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("cc.inspect")) {
				if (args.length == 0) {
					Utils.sendMessage(p, prefix + " &cStaff | inspect Commands");
					Utils.sendMessage(p, " ");
					Utils.sendMessage(p, prefix + " &7*  &e/inspect &7- &fShows this message");
					Utils.sendMessage(p, prefix + " &7*  &e/inspect <Player> &7- &fOpen another player's inventory");
					
				}
				// Only the first argument is used. An offline or misspelt name gives null from
				// getPlayerExact and an error message instead.
				if (args.length >= 1) {
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target == null) {
						p.sendMessage(prefix + ChatColor.DARK_RED + " That player is currently not online!");
					}
					else {
					p.sendMessage(Utils.chat(prefix + " &aOpening... &c" + target.getName() + " &a's inventory"));
					// How the inventory is shown, and whether the sender can change it, is decided
					// inside Inspecting.
					Inspecting.inspectPlayer(p, target);
					}
				}
			}
			else {
				p.sendMessage(prefix + " " + noPerms);
			}
		}
		return true;
	}

}
