/*
 * Toggles god mode for the sender with no arguments, or for a named online player with one, by
 * adding or removing that player in the shared GodMode list. The list only records who has god
 * mode; nothing in this class changes damage. Both forms need cs.god. Without it, from the
 * console, or with two or more arguments, nothing is sent and the command returns true.
 */
package me.wii.hexastaff.commands;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import java.util.ArrayList;

import me.wii.hexastaff.HexaStaff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class God implements CommandExecutor {

	/**
	 * Membership is the god-mode flag. Every add is guarded by a contains check, so a player
	 * appears at most once.
	 */
	public static ArrayList<Player> GodMode = new ArrayList<Player>();
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		String prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
		String noPerms = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("noperms"));
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("cs.god")) {
				if (args.length == 0) {
					if (!GodMode.contains(p)) {
						GodMode.add(p);
						// The enable action bar passes a duration of 400000, while the disable
						// action bar uses the call without a duration.
						ActionBarAPI.sendActionBar(p, (ChatColor.GOLD + "God Mode Enabled!"), 400000);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &6God Mode &aEnabled&6!"));
					}
					else {
						GodMode.remove(p);
						ActionBarAPI.sendActionBar(p, (ChatColor.GOLD + "God Mode Disabled!"));
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &6God Mode &4Disabled&6!"));
					}
				}		
				// Only exactly one argument reaches this branch, so extra names turn the command
				// into a no-op.
				if (args.length == 1) {
					// getPlayerExact gives null for an offline or misspelt name.
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target == null) {
						p.sendMessage(prefix + ChatColor.DARK_RED + " That player is currently not online!");
					}
					else if (!GodMode.contains(target)) {
						GodMode.add(target);
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &7God Mode &aEnabled&6!"));
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &6God Mode &aEnabled&6 For &c" + target.getDisplayName() + "&6!"));
					}
					else {
						GodMode.remove(target);
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &7God Mode &4Disabled&6!"));
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &6God Mode &4Disabled&6 For &c" + target.getDisplayName() + "&6!"));
					}
				}
			}
		}
		return true;
	}

}
