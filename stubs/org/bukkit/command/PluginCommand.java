// Stand-in for the Bukkit 1.8 API's PluginCommand: a command of plugin.yml run by its executor; when
// the executor returns false and plugin.yml gives a usage, the usage is sent.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // No permission check here, unlike Bukkit's PluginCommand.
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success && usage != null) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return success;
    }
}
