/*
 * Handles the chat command: with no arguments it lists the subcommands, and clear, toggle and slow
 * are matched on the first argument, case-insensitively, each behind its own permission. The
 * public static muted flag is the chat lock that toggle flips, and it is shared across the plugin.
 * The slow interval lives in the plugin config under Chat.Slow, so a value set with two arguments
 * is saved and then read back by the one-argument form. Every path returns true, so Bukkit never
 * prints the usage text.
 */
package me.wii.hexastaff.commands;

import me.wii.hexastaff.HexaStaff;
import me.wii.hexastaff.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat implements CommandExecutor {

	/**
	 * Chat lock state: false means chat is open; each toggle flips it and announces the change to
	 * everyone online.
	 */
	public static boolean muted = false;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Prefix and no-permission text are read from the config on every call, with &-codes
		// turned into colour codes, so a changed config value is used by the next command.
		String prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
		String noPerms = ChatColor.translateAlternateColorCodes('&',  HexaStaff.plugin.getConfig().getString("noperms"));
		// Console and other non-player senders are refused here, because every branch below needs
		// a Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + " You must be a player to use this command!");
			return true;
		}
		Player p = (Player)sender;
		
		if (cmd.getName().equalsIgnoreCase("chat")) {
			if (args.length == 0) {
				if (p.hasPermission("cs.chat")){
				Utils.sendMessage(p, " ");
				Utils.sendMessage(p, prefix + " &cStaff | Chat Commands");			
				Utils.sendMessage(p, prefix + " &7*  &e/Chat &7- &fShows this message");
				Utils.sendMessage(p, prefix + " &7*  &e/Chat toggle &7- &fToggle chat on/off");
				Utils.sendMessage(p, prefix + " &7*  &e/Chat clear &7 - &fClear the chat");
				Utils.sendMessage(p, prefix + " &7*  &e/Chat slow &7- &fToggle slow down mode");
				return true;
				}
				else {
				Utils.sendMessage(p, "&c<> &fYou do not have permissions to execute this command! &c<>");
			}
		}
			if (args.length == 1 && args[0].equalsIgnoreCase("clear")) {
				if (!p.hasPermission("cs.clearchat")) {
					Utils.sendMessage(p, prefix + " " + noPerms);
					return true;
				}
				// One hundred blank lines push older messages out of view for everyone.
				for (int x = 0; x < 100; x++) { 
				Utils.broadCastMessage(" "); }
				Utils.broadCastMessage((prefix + " &7Chat has been cleared by &c" + p.getName()));
				
				}
			if (args.length == 1 && args[0].equalsIgnoreCase("toggle")) {
				if (!p.hasPermission("cs.togglechat")) {
					Utils.sendMessage(p, prefix + " " + noPerms);
					return true;
				}
				else if (!muted && p.hasPermission("cs.togglechat")) {
					muted = true;
					Utils.broadCastMessage(prefix + " &7Chat has been Locked by &c" + p.getName());
				}
				else if (muted && p.hasPermission("cs.togglechat")) {
					muted = false;
					Utils.broadCastMessage(prefix + " &7Chat has been Unlocked by &c" + p.getName());
				}
				
				
			}
			if (args.length == 1 && args[0].equalsIgnoreCase("slow")) {
				if (!p.hasPermission("cs.slowchat")) {
				Utils.sendMessage(p, prefix + " " + noPerms);
				return true;
			}
				// Chat.Slow is read twice, as a string to print and as an int to choose the
				// plural: a value of 1 prints "1 second" and 5 prints "5 seconds".
				Utils.sendMessage(p, prefix + " &7Chat Slow: &c" + HexaStaff.plugin.getConfig().getString("Chat.Slow") + " &7second" + (HexaStaff.plugin.getConfig().getInt("Chat.Slow") == 1 ? "" : "s"));
				return true;
				
			}
			// Takes "slow" and a number, and needs both cs.chatslow and cs.slowchat.
			if (args.length == 2 && args[0].equalsIgnoreCase("slow") && p.hasPermission("cs.chatslow")) {
				if (!p.hasPermission("cs.slowchat")) {
					Utils.sendMessage(p, prefix + " " + noPerms);
					return true;
				}
				try {
				// parseInt throws NumberFormatException for input such as "abc", which is caught
				// below so nothing is saved. Zero or negative numbers parse and are stored as
				// given.
				int interval = Integer.parseInt(args[1]);
				HexaStaff.plugin.getConfig().set("Chat.Slow", interval);
				// saveConfig writes the new interval to disk, so it outlasts a restart.
				HexaStaff.plugin.saveConfig();
				Utils.broadCastMessage(prefix + " &7Chat has been slowed for &c" + args[1] + " &7second" + (interval == 1 ? "" : "s"));	
				
				}
				catch (NumberFormatException e) {
					Utils.sendMessage(p, prefix + " &c" + args[1] + "&7 is not a valid number.");
				}
		
		}
			
		}
		return true;
	}

}
