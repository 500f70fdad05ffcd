/*
 * Serves as the plugin entry point. On enable it registers the join listener and the ping command
 * executor, and publishes itself through the static plugin field. It then writes default config
 * values when config.yml is absent and starts a repeating task. That task kicks any online player
 * whose ping reaches MaxPing, using the same rule as the join check.
 */
package de.Syneren.PingLimit;

import de.Syneren.PingLimit.Commands.Ping;
import de.Syneren.PingLimit.Event.Join;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	public static File cfgfile = new File("plugins/PingLimit/config.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(cfgfile);
	/**
	 * This is the shared instance that Ping and Join use to reach the config; it stays null until
	 * onEnable assigns it.
	 */
	public static Main plugin;

	@Override
	public void onEnable(){
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new Join(), this);
		getCommand("Ping").setExecutor(new Ping());
		
		// This must be assigned before sched() runs, because sched passes plugin to the scheduler
		// as the owning plugin.
		plugin = this;
		loadConfig();
		
		sched();
	
	}
	
	public void loadConfig(){
		// Defaults are set only when the file is missing, so an existing config.yml is never
		// overwritten by this method.
		if(!cfgfile.exists()){
			// Stored as a number and a boolean, as getInt and getBoolean read no strings.
			getConfig().set("MaxPing", 500);
			getConfig().set("KickOnHighPing", true);
			getConfig().set("#Variables" , "%name% - Player name | %ping% - Player Ping | %maxping% - Max Ping");
			getConfig().set("KickMessage", "&4You were kicked from the Server. You had a ping of %ping% and the maximum is %maxping%");
			saveDefaultConfig();
		}
			
	}
	
	// Checks the ping of every online player every 40 ticks
	public void sched(){
		// Runs as a sync task with no initial delay, so every check and kick happens on the server
		// thread.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){

			@Override
			public void run(){
				for(Player all : Bukkit.getOnlinePlayers()){
					int ping = ((CraftPlayer) all).getHandle().ping;
					String ping2 = String.valueOf(ping);
					
					if(getConfig().getBoolean("KickOnHighPing")){
						// With MaxPing 500, a player measured at 500 or more on any 40-tick check
						// is kicked, even if they passed the join check.
						if(ping >= getConfig().getInt("MaxPing")){
							// '&' is swapped for the section sign last, after the values are inserted.
							all.kickPlayer(
									getConfig().getString("KickMessage")
									.replaceAll("%name%", all.getName())
									.replaceAll("%ping%", ping2)
									.replaceAll("%maxping%", String.valueOf(plugin.getConfig().getInt("MaxPing")))
									.replace('&', '\u00a7')
									);
						}
					}
				}
			}
			
		}, 0L, 40L);
	}

}
