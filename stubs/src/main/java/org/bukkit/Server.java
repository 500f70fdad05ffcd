// Stand-in for the Minecraft server: enables the plug-in plugin.yml names, then reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	public final List<Player> players = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	
	public BukkitScheduler getScheduler(){
		return scheduler;
	}
	
	// join NAME PING [PERMISSION...] | ping NAME MS | cmd NAME|console COMMAND [ARG...] | tick N
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		// Unlike Bukkit, the main class comes from the classpath and only onEnable is called;
		// onLoad and onDisable never run.
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;){
			String[] w = line.trim().split(" +");
			if(w[0].equals("join")){
				CraftPlayer player = new CraftPlayer(w[1], Integer.parseInt(w[2]), Arrays.asList(w).subList(3, w.length));
				server.players.add(player);
				server.pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if(w[0].equals("ping")){
				((CraftPlayer) Bukkit.getPlayerExact(w[1])).getHandle().ping = Integer.parseInt(w[2]);
			} else if(w[0].equals("cmd")){
				CommandSender sender = w[1].equals("console") ? new CommandSender() : Bukkit.getPlayerExact(w[1]);
				plugin.getCommand(w[2]).execute(sender, w[2], Arrays.copyOfRange(w, 3, w.length));
			} else if(w[0].equals("tick")){
				for(int i = Integer.parseInt(w[1]); i > 0; i--){
					server.scheduler.tick();
				}
			}
		}
	}

}
