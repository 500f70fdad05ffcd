// Stand-in for Bukkit's player on the stand-in server.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	
	private final String name;
	private final List<String> permissions;
	
	public Player(String name, List<String> permissions){
		this.name = name;
		this.permissions = permissions;
	}
	
	public String getName(){
		return name;
	}
	
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
	
	/**
	 * Only names listed at join count; Bukkit also applies defaults and op status.
	 */
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
	
	public void kickPlayer(String message){
		System.out.println(name + " was kicked: " + message);
		Bukkit.getServer().players.remove(this);
	}

}
