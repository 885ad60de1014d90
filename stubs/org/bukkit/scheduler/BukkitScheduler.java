// Stand-in for Bukkit.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {
	final List<Runnable> tasks = new ArrayList<>();
	long tick;

	/**
	 * Returns no task id; plugin is ignored.
	 */
	public void scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) {
		tasks.add(() -> {
			if (tick >= delay && (tick - delay) % period == 0) {
				task.run();
			}
		});
	}

	public void tick(int ticks) {
		for (; ticks > 0; ticks--, tick++) {
			tasks.forEach(Runnable::run);
		}
	}
}
