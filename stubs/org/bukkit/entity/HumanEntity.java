// Stand-in for the Bukkit 1.8 API's HumanEntity.
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class HumanEntity extends Entity {
    protected HumanEntity(Location location) {
        super(location);
    }
}
