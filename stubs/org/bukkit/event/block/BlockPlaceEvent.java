// Stand-in for the Bukkit 1.8 API's BlockPlaceEvent (of a block it leaves out: the plugin reads only the player).
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockPlaceEvent extends PlayerEvent {
    public BlockPlaceEvent(Player player) {
        super(player);
    }
}
