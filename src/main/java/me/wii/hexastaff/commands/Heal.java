/*
 * Sets max health to 20, then health to 20 and food to 20, for the sender with no arguments or for
 * the player named by the first argument, ignoring any further arguments. It needs cs.heal;
 * without it, nothing is sent.
 */
package me.wii.hexastaff.commands;

import me.wii.hexastaff.HexaStaff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		String prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
		
		String noPerms = ChatColor.translateAlternateColorCodes('&',  HexaStaff.plugin.getConfig().getString("noperms"));
		
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (p.hasPermission("cs.heal")) {
				if (args.length == 0) {
					// Max health is reset first so that setHealth(20.0) stays within the cap even
					// if the cap had been lowered.
					p.setMaxHealth(20.0);
					p.setHealth(20.0);
					p.setFoodLevel(20);
					p.sendMessage(prefix + ChatColor.RED + " You have been healed!");
				}
				if (args.length >= 1) {
					// getPlayerExact gives null for an offline or misspelt name.
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target == null) {
						p.sendMessage(prefix + ChatColor.DARK_RED + " That player is currently not online!");
						return true;
					}
					// Only the target is told; the sender gets no confirmation when healing
					// someone else.
					target.setMaxHealth(20.0);
					target.setHealth(20.0);
					target.setFoodLevel(20);
					target.sendMessage(prefix + ChatColor.RED + " You have been healed!");
				}
			}
		}
		return true;
	}

}
