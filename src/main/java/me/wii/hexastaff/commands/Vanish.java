/*
 * Hides players from everyone online. With no arguments it toggles the sender. Vanishing adds the
 * sender to the shared vanished list, hides them from each online player and applies a long
 * invisibility effect. Reappearing shows them again and removes all their active effects. With one
 * argument, it vanishes the named player.
 */
package me.wii.hexastaff.commands;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import java.util.ArrayList;

import me.wii.hexastaff.HexaStaff;
import me.wii.hexastaff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Vanish implements CommandExecutor {

	
	/**
	 * Shared list of vanished players. Each hide loop covers only the players online when it runs.
	 */
	public static ArrayList<Player> vanished = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		String prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
		String noPerms = ChatColor.translateAlternateColorCodes('&',  HexaStaff.plugin.getConfig().getString("noperms"));
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + " You must be a player to use this command!");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("cs.vanish")) { 
			if (args.length == 0 && !vanished.contains(p)) {
			vanished.add(p);
			// The loop also covers p, so the sender's own client is asked to hide them.
			for (Player allPlayers : Bukkit.getOnlinePlayers()) {
			allPlayers.hidePlayer(p);
			}
			p.sendMessage(Utils.chat(prefix + ChatColor.GOLD + "You are now vanished!"));
			ActionBarAPI.sendActionBar(p, (ChatColor.GOLD + "Vanish Enabled!"));
			// A duration of 10000000 ticks with amplifier 1, which is level II. At 20 ticks per
			// second that is 500000 seconds, close to six days.
			p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 10000000, 1));
			} else if (args.length == 0 && vanished.contains(p)) {
				vanished.remove(p);
				for (Player allPlayers : Bukkit.getOnlinePlayers()) {
					allPlayers.showPlayer(p);
					}
					p.sendMessage(Utils.chat(prefix
 + ChatColor.GOLD +" You are no longer vanished!"));
					ActionBarAPI.sendActionBar(p, (ChatColor.GOLD + "Vanish Disabled!"));
					// Every active effect is removed, not only the invisibility added when
					// vanishing.
					for (PotionEffect effect : p.getActivePotionEffects()) {
						p.removePotionEffect(effect.getType());
					}
			}
			// The target branch hides the target without toggling.
			if (args.length ==1) {
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target == null) {
					p.sendMessage(prefix + ChatColor.DARK_RED + " That player is currently not online!");
					return true;
				}
				// The sender's cs.vanish is the only permission checked before another player is
				// hidden.
				vanished.add(target);
				for (Player allPlayers : Bukkit.getOnlinePlayers()) {
				allPlayers.hidePlayer(target);
				}
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix +" &c" + target.getName() + " &6Is now vanished!"));
				target.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix +" &6You are now vanished!"));
		
		}
		}
		else {
			p.sendMessage(prefix + " " + noPerms);
		}
		return true;
	}

}
