// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	
	static Server server;
	
	public static Server getServer(){
		return server;
	}
	
	public static PluginManager getPluginManager(){
		return server.pluginManager;
	}
	
	// A copy, so a loop over it may kick players.
	public static List<Player> getOnlinePlayers(){
		return new ArrayList<>(server.players);
	}
	
	public static Player getPlayerExact(String name){
		for(Player player : server.players){
			if(player.getName().equalsIgnoreCase(name)){
				return player;
			}
		}
		return null;
	}

}
