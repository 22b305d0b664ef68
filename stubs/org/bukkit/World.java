// Stand-in for the Bukkit 1.8 API's World: its spawn, the sounds played in it, and the blocks the
// console's players click, one a material (so a chest keeps its inventory).
package org.bukkit;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final Map<Material, Block> blocks = new EnumMap<>(Material.class);

    public Location getSpawnLocation() {
        // Fixed at 0,64,0, unlike Bukkit's stored spawn.
        return new Location(this, 0, 64, 0);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().out.println("(sound " + sound + " at " + location + ")");
    }

    public Block block(Material type) {
        return blocks.computeIfAbsent(type, Block::new);
    }
}
