package com.dorvarel.temperature;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	private File configFile;
	private FileConfiguration config;
	
	/**
	 * Created eagerly when the class loads, so the file is first read at that point.
	 */
	private static ConfigManager instance = new ConfigManager();
	
	public static ConfigManager getInstance() {
		return instance;
	}
	
	public ConfigManager() {
		// Relative path, resolved against the server's working directory; a missing file yields an
		// empty configuration.
		configFile = new File("plugins/Temperature", "config.yml");
		config = YamlConfiguration.loadConfiguration(configFile);
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	public void loadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
	}
}
