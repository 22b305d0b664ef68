// Stand-in for the Bukkit 1.8 API's FoodLevelChangeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
    private final HumanEntity entity;

    /**
     * Takes only the entity; Bukkit's also takes the new food level.
     */
    public FoodLevelChangeEvent(HumanEntity entity) {
        this.entity = entity;
    }

    public HumanEntity getEntity() {
        return entity;
    }
}
