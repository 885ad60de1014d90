// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			// Read errors are dropped silently; Bukkit logs them.
			config.putAll(new Yaml().load(Files.readString(file.toPath())));
		} catch (IOException e) {
		}
		return config;
	}
}
