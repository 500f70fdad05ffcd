/*
 * Handles the ping command for players: with no argument it reports the sender's own latency, and
 * with one argument it reports a named online player's latency, filling config message templates
 * with the name, the ping, MaxPing and the difference between them. When PingCommand.UsePermission
 * is true, the sender must hold the permission named in PingCommand.Permission or gets the
 * no-permission message instead. When it is false, the same two branches run without that check.
 * Config is read through the static Main.plugin, so Main.onEnable must have run first. Non-player
 * senders and calls with two or more arguments get no reply.
 */
package de.Syneren.PingLimit.Commands;

import de.Syneren.PingLimit.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Ping implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			
			if(command.getName().equalsIgnoreCase("ping")){
				
				if(Main.plugin.getConfig().getBoolean("PingCommand.UsePermission")){
					if(p.hasPermission(Main.plugin.getConfig().getString("PingCommand.Permission"))){
						if(args.length == 0){
							// The ping is read from the server's player handle through the
							// CraftBukkit cast, so this runs only on that matching server
							// implementation.
							int ping = ((CraftPlayer) p).getHandle().ping;
							String ping2 = String.valueOf(ping);							
							int maxping = Main.plugin.getConfig().getInt("MaxPing");
							String maxping2 = String.valueOf(maxping);
							// pingdiff is the headroom left below the limit: MaxPing 500 and a
							// ping of 120 give 380, while a ping of 550 gives -50.
							int pingdiff = maxping - ping;
							String pingdiff2 = String.valueOf(pingdiff);
							
							// Colour codes are converted before the placeholders are filled, so an
							// '&' inside an inserted value stays as it was typed.
							p.sendMessage(
									Main.plugin.getConfig().getString("PingCommand.CommandMessage")
									.replace('&', '\u00a7')
									.replaceAll("%name%", p.getName())
									.replaceAll("%ping%", ping2)
									.replaceAll("%maxping%", maxping2)
									.replaceAll("%pingdiff%", pingdiff2)
									);
						} else if(args.length == 1){
							// Returns null when no online player has the typed name, which leads
							// to the PlayerNotFound message below.
							Player player = Bukkit.getPlayerExact(args[0]);
							if(player != null){
								int ping = ((CraftPlayer) player).getHandle().ping;
								String ping2 = String.valueOf(ping);							
								int maxping = Main.plugin.getConfig().getInt("MaxPing");
								String maxping2 = String.valueOf(maxping);
								int pingdiff = maxping - ping;
								String pingdiff2 = String.valueOf(pingdiff);
								
								p.sendMessage(
										Main.plugin.getConfig().getString("PingCommand.OtherPlayerMessage")
										.replace('&', '\u00a7')
										.replaceAll("%name%", player.getName())
										.replaceAll("%ping%", ping2)
										.replaceAll("%maxping%", maxping2)
										.replaceAll("%pingdiff%", pingdiff2)
										);
							} else {
								// %oname% is filled with replace rather than replaceAll, so the
								// typed argument is inserted literally, with no regex replacement
								// handling.
								p.sendMessage(
										Main.plugin.getConfig().getString("PingCommand.PlayerNotFound")
										.replace('&', '\u00a7')
										.replaceAll("%name%", p.getName())
										.replace("%oname%", args[0])
										);
							}
						}
					} else {
						// Only %name% and %permission% are filled here, because no ping has been
						// read in this branch.
						p.sendMessage(
								Main.plugin.getConfig().getString("PingCommand.NoPermissionMessage")
								.replace('&', '\u00a7')
								.replaceAll("%name%", p.getName())
								.replaceAll("%permission%", Main.plugin.getConfig().getString("PingCommand.Permission"))
								);
					}
				} else {
					// These are the same two branches as above, run without any permission check
					// because UsePermission is false.
					if(args.length == 0){
						int ping = ((CraftPlayer) p).getHandle().ping;
						String ping2 = String.valueOf(ping);							
						int maxping = Main.plugin.getConfig().getInt("MaxPing");
						String maxping2 = String.valueOf(maxping);
						int pingdiff = maxping - ping;
						String pingdiff2 = String.valueOf(pingdiff);
						
						p.sendMessage(
								Main.plugin.getConfig().getString("PingCommand.CommandMessage")
								.replace('&', '\u00a7')
								.replaceAll("%name%", p.getName())
								.replaceAll("%ping%", ping2)
								.replaceAll("%maxping%", maxping2)
								.replaceAll("%pingdiff%", pingdiff2)
								);
					} else if(args.length == 1){
						Player player = Bukkit.getPlayerExact(args[0]);
						if(player != null){
							int ping = ((CraftPlayer) player).getHandle().ping;
							String ping2 = String.valueOf(ping);							
							int maxping = Main.plugin.getConfig().getInt("MaxPing");
							String maxping2 = String.valueOf(maxping);
							int pingdiff = maxping - ping;
							String pingdiff2 = String.valueOf(pingdiff);
							
							p.sendMessage(
									Main.plugin.getConfig().getString("PingCommand.OtherPlayerMessage")
									.replace('&', '\u00a7')
									.replaceAll("%name%", player.getName())
									.replaceAll("%ping%", ping2)
									.replaceAll("%maxping%", maxping2)
									.replaceAll("%pingdiff%", pingdiff2)
									);
						} else {
							p.sendMessage(
									Main.plugin.getConfig().getString("PingCommand.PlayerNotFound")
									.replace('&', '\u00a7')
									.replaceAll("%name%", p.getName())
									.replace("%oname%", args[0])
									);
						}
					}
				}
				
				
			}
		}

		// Returns true on every path, including ignored senders and extra arguments, so Bukkit
		// never prints the command's usage text.
		return true;
	}

}
