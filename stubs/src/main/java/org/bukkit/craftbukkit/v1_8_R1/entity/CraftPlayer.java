// Stand-in for CraftBukkit's player, which holds the server's EntityPlayer.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.List;

import net.minecraft.server.v1_8_R1.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	
	private final EntityPlayer handle = new EntityPlayer();
	
	public CraftPlayer(String name, int ping, List<String> permissions){
		super(name, permissions);
		handle.ping = ping;
	}
	
	public EntityPlayer getHandle(){
		return handle;
	}

}
