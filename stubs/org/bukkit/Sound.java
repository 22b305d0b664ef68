// Stand-in for the Bukkit 1.8 API's Sound.
package org.bukkit;

public enum Sound {
    NOTE_PLING
}
