package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's scheduler: repeating tasks on a timer thread; a tick is 50 ms. */
public class BukkitScheduler {

	private final AtomicInteger lastId = new AtomicInteger();
	private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, task -> {
		Thread thread = new Thread(task, "Scheduler");
		thread.setDaemon(true);
		return thread;
	});

	/** A task that throws is reported and runs again at its next period. */
	public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		executor.scheduleAtFixedRate(() -> {
			try {
				task.run();
			} catch (Throwable e) {
				System.err.println("Task of " + plugin.getName() + " failed");
				e.printStackTrace();
			}
		}, delay * 50, period * 50, TimeUnit.MILLISECONDS);
		return lastId.incrementAndGet();
	}

	public void cancelAllTasks() {
		executor.shutdownNow();
	}
}
