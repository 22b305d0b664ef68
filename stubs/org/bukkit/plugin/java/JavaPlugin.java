// Stand-in for the Bukkit 1.8 API's JavaPlugin: its config.yml in its data folder, its commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    /** Set by the server that loads the plugin. */
    public File dataFolder;
    private FileConfiguration config;

    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        return getServer().commands.get(name);
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }

    /** Copies config.yml from the plugin's resources when the file is missing. */
    public void saveDefaultConfig() {
        if (!configFile().exists()) {
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, configFile().toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = FileConfiguration.load(configFile());
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile());
    }
}
