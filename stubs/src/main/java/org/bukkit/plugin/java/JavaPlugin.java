// Stand-in for Bukkit's JavaPlugin: its plugin.yml, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	
	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;
	
	public JavaPlugin(){
		// Only command names are read; the aliases, usage and permission keys that Bukkit handles
		// from plugin.yml are ignored.
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()){
			commands.put(name.toString().toLowerCase(), new Command(name.toString()));
		}
	}
	
	public void onEnable(){
	}
	
	public FileConfiguration getConfig(){
		if(config == null){
			config = YamlConfiguration.loadConfiguration(configFile);
			config.setDefaults(new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml"))));
		}
		return config;
	}
	
	public void saveDefaultConfig(){
		if(!configFile.exists()){
			configFile.getParentFile().mkdirs();
			try {
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			} catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}
	
	public Command getCommand(String name){
		return commands.get(name.toLowerCase());
	}

}
