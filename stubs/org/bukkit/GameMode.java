// Stand-in for the Bukkit 1.8 API's GameMode.
package org.bukkit;

public enum GameMode {
    /**
     * Bukkit also has ADVENTURE and SPECTATOR.
     */
    CREATIVE, SURVIVAL
}
