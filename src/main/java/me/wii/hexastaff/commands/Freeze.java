/*
 * Toggles a frozen state on a named online player. Freezing adds the target to frozenPlayers and
 * starts a repeating sync task that sends the target a warning block and plays a sound. The task
 * id is stored in taskIDs under the target. Unfreezing removes the target from both collections,
 * cancels that task and strips every active potion effect from the target. The collections are
 * public static, so their state is shared across the plugin.
 */
package me.wii.hexastaff.commands;

import java.util.ArrayList;
import java.util.HashMap;

import me.wii.hexastaff.HexaStaff;
import me.wii.hexastaff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

public class Freeze implements CommandExecutor {



	/**
	 * Holds the most recently scheduled task; taskIDs keeps each frozen player's own task, which
	 * unfreezing cancels.
	 */
	public static int taskID;
	/**
	 * Keyed by frozen player. An entry is added on freezing and removed on unfreezing, so it
	 * exists exactly while the player is in frozenPlayers. Unfreezing relies on it to find the
	 * task to cancel.
	 */
	public static HashMap<Player, Integer> taskIDs = new HashMap<>();
	public static ArrayList<Player> frozenPlayers = new ArrayList<>();
	private static Inventory inv = Bukkit.createInventory(null, 27, ChatColor.DARK_PURPLE + "You Are Frozen!!");
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		String prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
		String noPerms = ChatColor.translateAlternateColorCodes('&',  HexaStaff.plugin.getConfig().getString("noperms"));

		if (sender instanceof Player) {
			Player p = (Player) sender;
			// The help runs before the permission check, so a sender without cs.freeze sees it and
			// then the no-permission text.
			if (args.length == 0) {
				Utils.sendMessage(p, prefix + " &cStaff | Freeze Commands");
				Utils.sendMessage(p, " ");
				Utils.sendMessage(p, prefix + " &7*  &e/Freeze &7- &fShows this message");
				Utils.sendMessage(p, prefix + " &7*  &e/Freeze <Player> &7- &fFreezes/Unfreezes a player");	
			}
			if (p.hasPermission("cs.freeze")) {
				if (args.length == 1) {
					// getPlayerExact gives null for an offline or misspelt name.
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target == null) {
						p.sendMessage(prefix + ChatColor.DARK_RED + " That player is currently not online!");
					}
					else if (!frozenPlayers.contains(target)) {
						frozenPlayers.add(target);
						p.sendMessage(prefix + " "
 +ChatColor.RED +target.getName() +ChatColor.GOLD +" Has been frozen!");
						// A delay of 0 and a period of 50 ticks send the first warning at once. At
						// the normal 20 ticks per second, the rest follow every two and a half
						// seconds.
						taskID = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(HexaStaff.plugin, new Runnable() {
							@Override
							public void run() {
								target.sendMessage(Utils.chat("\n" + 
										"&f█████████\n" + 
										"&f████&c█&f████\n" + 
										"&f███&c█&0█&c█&f███\n" + 
										"&f██&c█&6█&0█&6█&c█&f██\n" + 
										"&f██&c█&6█&0█&6█&c█&f██ &eYou have been frozen by a staff member.\n" + 
										"&f██&c█&6█&0█&6█&c█&f██ &eIf you disconnect you will be &4&lBANNED&e\n" + 
										"&f█&c█&6█████&c█&f█ &ePlease connect to our Discord\n" + 
										"&c█&6███&0█&6███&c█ &7&l"+HexaStaff.plugin.getConfig().getString("freezeMsgDiscord") + "\n" + 
										"&c█████████\n" + 
										"&f█████████\n" + 
										" \n "));
								// p is the sender captured from the command call, so the sound
								// plays at the staff member's position, not the target's.
								p.getWorld().playSound(p.getLocation(), Sound.NOTE_PLING, 20F, 1F);
							}
						}, 0, 50);
						taskIDs.put(target, taskID);
					}
					else if (frozenPlayers.contains(target)) {
						frozenPlayers.remove(target);
						// taskIDs.remove returns the stored id, which is unboxed for cancelTask.
						// The entry exists because the target was in frozenPlayers.
						Bukkit.getScheduler().cancelTask(taskIDs.remove(target));
						p.getWorld().playSound(p.getLocation(), Sound.NOTE_PLING, 20F, 1F);
						target.sendMessage(prefix + ChatColor.DARK_RED +" You have been unfrozen");
						// Every active effect is removed, not only effects that came from the
						// freeze.
						for (PotionEffect effect : target.getActivePotionEffects()) {
							target.removePotionEffect(effect.getType());
						}
						p.sendMessage(prefix + " "
+ChatColor.RED +target.getName() +ChatColor.GOLD +" Has been unfrozen!");
					}
					

				
			
			}
			}
			else {
				Utils.sendMessage(p, noPerms);
			}
		}
		
		return true;
	}

}
