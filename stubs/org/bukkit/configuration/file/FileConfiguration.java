// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public final Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration options() {
		return this;
	}

	/**
	 * The flag is ignored; present defaults are copied at once.
	 */
	public void copyDefaults(boolean copy) {
		defaults.forEach(this::putIfAbsent);
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	public double getDouble(String path) {
		return ((Number) getOrDefault(path, defaults.getOrDefault(path, 0))).doubleValue();
	}
}
