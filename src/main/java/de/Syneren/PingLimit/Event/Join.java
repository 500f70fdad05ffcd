/*
 * Kicks a joining player when KickOnHighPing is true and their latency is at or above MaxPing,
 * reading the config and KickMessage template through Main.plugin.
 */
package de.Syneren.PingLimit.Event;

import de.Syneren.PingLimit.Main;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		int ping = ((CraftPlayer) p).getHandle().ping;
		String ping2 = String.valueOf(ping);
		
		if(Main.plugin.getConfig().getBoolean("KickOnHighPing")){
			// Because the test is >=, a ping equal to the limit also kicks: with MaxPing 500, a
			// ping of 500 is kicked. The '&' codes are swapped last, so they also apply to
			// inserted values.
			if(ping >= Main.plugin.getConfig().getInt("MaxPing")){
				p.kickPlayer(
						Main.plugin.getConfig().getString("KickMessage")
						.replaceAll("%name%", p.getName())
						.replaceAll("%ping%", ping2)
						.replaceAll("%maxping%", String.valueOf(Main.plugin.getConfig().getInt("MaxPing")))
						.replace('&', '\u00a7')
						);
			}
		}
		
	}

}
