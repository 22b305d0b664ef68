// Stand-in for the Bukkit 1.8 API's BukkitScheduler: repeating tasks run as the server ticks, first
// after their delay (the next tick at the soonest), then every period.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private long currentTick;
    private int lastId;

    private static final class Task {
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(Runnable runnable, long nextRun, long period) {
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastId, new Task(task, currentTick + Math.max(1, delay), Math.max(1, period)));
        return lastId;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** A task cancelled by one that runs before it in the same tick does not run. */
    public void tick() {
        currentTick++;
        for (int id : new ArrayList<>(tasks.keySet())) {
            Task task = tasks.get(id);
            if (task != null && task.nextRun <= currentTick) {
                task.nextRun = currentTick + task.period;
                // A throwing task ends this tick's later tasks here; Bukkit logs the error and
                // goes on.
                task.runnable.run();
            }
        }
    }
}
