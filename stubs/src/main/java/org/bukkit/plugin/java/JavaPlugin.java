// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private final URL jar = getClass().getProtectionDomain().getCodeSource().getLocation();
	private final FileConfiguration description = new YamlConfiguration().load(resource("plugin.yml"));
	private final String name = description.getString("name");
	private final File dataFolder = new File(new File(URI.create(jar.toString())).getParent(), name);
	private FileConfiguration config;

	{
		Bukkit.getPluginManager().plugins.put(name, this);
	}

	private InputStream resource(String name) { return new URLClassLoader(new URL[] {jar}, null).getResourceAsStream(name); }

	public void onEnable() { }
	public File getDataFolder() { return dataFolder; }
	public Logger getLogger() { return Logger.getLogger(name); }
	public boolean isEnabled() { return Bukkit.getPluginManager().getPlugin(name) == this; }
	public void saveDefaultConfig() { saveResource("config.yml", false); }

	public FileConfiguration getConfig() {
		File file = new File(dataFolder, "config.yml");
		if (config == null)
			config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration().load(resource("config.yml"));
		return config;
	}

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		file.getParentFile().mkdirs();
		try {
			// An existing file is kept silently; Bukkit logs a warning.
			if (replace || !file.exists())
				Files.copy(resource(name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Command getCommand(String name) {
		return description.isSet("commands." + name) ? Bukkit.getPluginManager().commands.computeIfAbsent(name, key -> new Command()) : null;
	}
}
