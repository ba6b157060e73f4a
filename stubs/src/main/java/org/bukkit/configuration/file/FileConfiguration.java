package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Stand-in for Bukkit's FileConfiguration: YAML, reached by dotted path. */
public class FileConfiguration extends LinkedHashMap<String, Object>{

	private Object find(String path){
		Object value = this;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		}
		return value;
	}

	public String getString(String path){
		return Objects.toString(find(path), null);
	}

	public List<String> getStringList(String path){
		// Elements are not turned into strings, as Bukkit does for numbers and booleans.
		return find(path) instanceof List<?> list ? (List<String>)list : new ArrayList<>();
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(find(path));
	}

	public void set(String path, Object value){
		Map<String, Object> section = this;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++){
			section = (Map<String, Object>)section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}
}
