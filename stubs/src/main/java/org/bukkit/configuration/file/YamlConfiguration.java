// Stand-in for Bukkit's YAML configuration loader, reading with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	
	// A missing file gives an empty configuration.
	public static FileConfiguration loadConfiguration(File file){
		try(InputStream in = new FileInputStream(file)){
			return new FileConfiguration(new Yaml().load(in));
		} catch(IOException e){
			return new FileConfiguration(new HashMap<String, Object>());
		}
	}

}
