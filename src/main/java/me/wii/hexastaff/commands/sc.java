/*
 * Toggles a player's membership in a shared staff-chat list when they run the command with no
 * arguments and hold cs.staffchat. The StaffChat listener reads that list to redirect their chat.
 */
package me.wii.hexastaff.commands;

import java.util.ArrayList;

import me.wii.hexastaff.HexaStaff;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class sc implements CommandExecutor {

    /**
     * Holds the players who are currently in staff chat, so being in this list is the toggle
     * state. It is public and static so the chat listener can check it.
     */
    public static ArrayList<Player> SC = new ArrayList<Player>();



    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The prefix and no-permission text are reread from the config on every call, with &
        // colour codes translated.
        String Prefix = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("prefix"));
        String NoPerm = ChatColor.translateAlternateColorCodes('&', HexaStaff.plugin.getConfig().getString("noperms"));
        String Enabled = ChatColor.translateAlternateColorCodes('&', Prefix + "&6Staff Chat has been &aEnabled");
        String Disabled = ChatColor.translateAlternateColorCodes('&', Prefix + "&6Staff Chat has been &cDisabled");

        if (sender instanceof Player) {
            Player p = (Player) sender;

            // No arguments toggles staff chat. More than one argument returns false, so Bukkit
            // shows the command's registered usage. Exactly one argument prints the usage line
            // here instead.
            if (args.length == 0) {
                if (p.hasPermission("cs.staffchat")) {
                    if (SC.contains(p)) {
                        SC.remove(p);
                        p.sendMessage(Disabled);
                        return true;
                    } else{
                        SC.add(p);
                        p.sendMessage(Enabled);
                        return true;
                    }
                } else {
                    p.sendMessage(NoPerm);
                    return true;
                }
            } else if (args.length > 1) {
                return false;
            } else {
                p.sendMessage(Prefix + ChatColor.GRAY + " Usage: /sc");
                return true;
            } }else {

            sender.sendMessage(Prefix + " " + "You must be a player to use this command!");
            return true; }
    }
}
