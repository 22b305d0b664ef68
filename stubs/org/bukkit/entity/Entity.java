// Stand-in for the Bukkit 1.8 API's Entity: something in the world that can be told things.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public abstract class Entity implements CommandSender {
    private Location location;

    protected Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        // Returns the stored object, not a copy as in Bukkit.
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }
}
