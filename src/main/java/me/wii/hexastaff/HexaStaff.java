/*
 * Starts the plugin once the server enables it. It stores itself in a static field, writes the
 * default config.yml, binds each command name to its executor and registers the event listeners
 * with the server's plugin manager. All of this happens in onEnable, so the static field stays
 * null until the plugin is enabled.
 */
package me.wii.hexastaff;

import me.wii.hexastaff.commands.Chat;
import me.wii.hexastaff.commands.Freeze;
import me.wii.hexastaff.commands.God;
import me.wii.hexastaff.commands.Heal;
import me.wii.hexastaff.commands.Inspect;
import me.wii.hexastaff.commands.Rollback;
import me.wii.hexastaff.commands.Staff;
import me.wii.hexastaff.commands.Tpo;
import me.wii.hexastaff.commands.Vanish;
import me.wii.hexastaff.commands.sc;
import me.wii.hexastaff.events.Frozen;
import me.wii.hexastaff.events.GodMode;
import me.wii.hexastaff.events.OnJoin;
import me.wii.hexastaff.events.StaffChat;
import me.wii.hexastaff.events.StaffMode;
import me.wii.hexastaff.events.ToggleChat;
import me.wii.hexastaff.utils.RestoreInv;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HexaStaff extends JavaPlugin {

	public static HexaStaff plugin;

	@Override
	public void onEnable() {
		plugin = this;
		// Copies the bundled config.yml into the data folder only when none is there yet, so an
		// edited file, such as one holding a saved Slow value, is kept.
		saveDefaultConfig();

		// Each name must be declared in plugin.yml; otherwise getCommand gives null and
		// setExecutor throws.
		getCommand("chat").setExecutor(new Chat());
		getCommand("freeze").setExecutor(new Freeze());
		getCommand("god").setExecutor(new God());
		getCommand("heal").setExecutor(new Heal());
		getCommand("inspect").setExecutor(new Inspect());
		getCommand("rollback").setExecutor(new Rollback());
		getCommand("staff").setExecutor(new Staff());
		getCommand("tpo").setExecutor(new Tpo());
		getCommand("vanish").setExecutor(new Vanish());
		getCommand("sc").setExecutor(new sc());

		// StaffMode.Hit and ToggleChat.onPlayerChat un-cancel events, so they come before the
		// listeners whose cancels must stand: GodMode and Frozen, and StaffChat.
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new StaffMode(), this);
		pm.registerEvents(new ToggleChat(), this);
		pm.registerEvents(new Frozen(), this);
		pm.registerEvents(new GodMode(), this);
		pm.registerEvents(new OnJoin(), this);
		pm.registerEvents(new StaffChat(), this);
		pm.registerEvents(new RestoreInv(), this);
	}
}
