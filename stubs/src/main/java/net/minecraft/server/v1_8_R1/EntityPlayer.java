// Stand-in for the Minecraft server's player, with its measured ping.
package net.minecraft.server.v1_8_R1;

public class EntityPlayer {
	
	public int ping;

}
