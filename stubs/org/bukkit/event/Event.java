// Stand-in for the Bukkit 1.8 API's Event; it also holds the cancelled flag of the cancellable events.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    public enum Result {
        DENY
    }
}
