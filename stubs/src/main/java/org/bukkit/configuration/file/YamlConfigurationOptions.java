// Stand-in for Bukkit's YamlConfigurationOptions, keeping neither option.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	public YamlConfigurationOptions header(String text) { return this; }
	public YamlConfigurationOptions copyDefaults(boolean value) { return this; }
}
