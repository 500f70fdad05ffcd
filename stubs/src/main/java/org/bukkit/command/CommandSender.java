// Stand-in for Bukkit's command sender; a plain one is the console.
package org.bukkit.command;

public class CommandSender {
}
