// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (InputStream in = new FileInputStream(file)) {
			load(in);
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException();
		}
	}

	public FileConfiguration load(InputStream in) {
		values = Objects.requireNonNull(new Yaml().load(in));
		return this;
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }
	public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean ? (Boolean) get(path) : def; }
	public boolean isSet(String path) { return get(path) != null; }
	/**
	 * Stores into the loaded values, with the dotted path as one key; Bukkit keeps defaults
	 * separate.
	 */
	public void addDefault(String path, Object value) { values.putIfAbsent(path, value); }
}
