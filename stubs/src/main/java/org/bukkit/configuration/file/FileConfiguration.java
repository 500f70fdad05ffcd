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
	
	// Numbers and booleans may also be stored as strings, such as "500" and "true".
	public int getInt(String path){
		String value = getString(path);
		return value == null ? 0 : Integer.parseInt(value);
	}
	
	public boolean getBoolean(String path){
		return Boolean.parseBoolean(getString(path));
	}
	
	public void set(String path, Object value){
		values.put(path, value);
	}

}
