// Stand-in for the Bukkit 1.8 API's Server, doing the server's part itself: the online players,
// the world, the scheduler, the plugin manager, the commands and the console output.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    /** Online players by lower-case name, in joining order. */
    public final Map<String, Player> players = new LinkedHashMap<>();
    /** Commands by name and alias. */
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final World world = new World();
    public final PrintStream out;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
    }

    /**
     * A fresh copy on each call; the Bukkit 1.8 server gives an unmodifiable live view instead.
     */
    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        try {
            return command.execute(sender, words[0], args);
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
            return false;
        }
    }
}
