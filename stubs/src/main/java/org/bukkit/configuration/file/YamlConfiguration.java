// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			// Errors are dropped silently; Bukkit logs them.
			config.load(file);
		} catch (Exception e) {
		}
		return config;
	}

	public YamlConfigurationOptions options() { return new YamlConfigurationOptions(); }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(values).getBytes());
	}
}
