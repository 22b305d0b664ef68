// Stand-in for the Bukkit 1.8 API's BukkitScheduler: repeating tasks run as the server ticks, first
// after their delay (the next tick at the soonest), then every period.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
    private final Map<Integer, long[]> nextRunAndPeriod = new LinkedHashMap<>();
    private long currentTick;
    private int lastId;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastId, task);
        nextRunAndPeriod.put(lastId, new long[] {currentTick + Math.max(1, delay), Math.max(1, period)});
        return lastId;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
        nextRunAndPeriod.remove(taskId);
    }

    public void tick() {
        currentTick++;
        for (int id : new ArrayList<>(tasks.keySet())) {
            long[] timing = nextRunAndPeriod.get(id);
            if (timing != null && timing[0] <= currentTick) {
                timing[0] = currentTick + timing[1];
                tasks.get(id).run();
            }
        }
    }
}
