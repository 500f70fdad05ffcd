// Stand-in for Bukkit's scheduler: repeating tasks run as the stand-in server ticks.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	
	// Each task with its next tick and its period.
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;
	
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){
		// The same Runnable twice replaces its entry; Bukkit runs both.
		tasks.put(task, new long[]{tick + delay, period});
		return tasks.size();
	}
	
	public void tick(){
		for(Map.Entry<Runnable, long[]> task : tasks.entrySet()){
			long[] time = task.getValue();
			if(time[0] <= tick){
				time[0] += time[1];
				task.getKey().run();
			}
		}
		tick++;
	}

}
