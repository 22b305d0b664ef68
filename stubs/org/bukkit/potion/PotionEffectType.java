// Stand-in for the Bukkit 1.8 API's PotionEffectType.
package org.bukkit.potion;

public enum PotionEffectType {
    INVISIBILITY
}
