/* Stand-in for the server's API: tasks run on the server's ticks, twenty a second, in the order due. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private static class Task {
		final int id;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long next;

		Task(int id, Plugin plugin, Runnable runnable, long next, long period) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/** A period of 0 runs the task once. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		if (!plugin.isEnabled())
			throw new IllegalStateException("Plugin attempted to register task while disabled");
		tasks.add(new Task(++lastId, plugin, task, tick + Math.max(1, delay), period));
		return lastId;
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(task -> task.id == taskId);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}

	/** The server's part: one tick, running each task that is due and not cancelled meanwhile. */
	public void tick() {
		tick++;
		List<Task> due = new ArrayList<>();
		for (Task task : tasks) {
			if (task.next <= tick)
				due.add(task);
		}
		for (Task task : due) {
			if (!tasks.contains(task))
				continue;
			if (task.period > 0)
				task.next += task.period;
			else
				tasks.remove(task);
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				Bukkit.getConsoleSender().sendMessage("Task #" + task.id + " generated an exception: " + e);
				e.printStackTrace();
			}
		}
	}
}
