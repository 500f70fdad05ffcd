// Stand-in for Bukkit's configuration: values by dotted path, with defaults for missing keys.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	
	private final Map<String, Object> values;
	private FileConfiguration defaults;
	
	public FileConfiguration(Map<String, Object> values){
		this.values = values;
	}
	
	public void setDefaults(FileConfiguration defaults){
		this.defaults = defaults;
	}
	
	private Object get(String path){
		Object value = values;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}
	
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	// A value of another type, such as the string "500" or "true", gives the fallback 0 or false.
	public int getInt(String path){
		Object value = get(path);
		// Bukkit parses a numeric string such as "500"; this stub does not.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	
	public boolean getBoolean(String path){
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : false;
	}
	
	public void set(String path, Object value){
		values.put(path, value);
	}

}
