// Stand-in for the Bukkit 1.8 API's Action of a PlayerInteractEvent.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_AIR, PHYSICAL, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
