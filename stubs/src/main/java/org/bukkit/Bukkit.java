// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.*;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * The holder is ignored here; in Bukkit it becomes the inventory's holder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }

	public static void main(String[] args) throws Exception {
		List<URL> jars = new ArrayList<>();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
			jars.add(jar.toURI().toURL());
		ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]));
		for (URL jar : jars) {
			FileConfiguration description = new YamlConfiguration().load(new URL("jar:" + jar + "!/plugin.yml").openStream());
			loader.loadClass(description.getString("main")).getConstructor().newInstance();
		}
		for (Plugin plugin : new ArrayList<>(pluginManager.plugins.values()))
			plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String line = console.nextLine();
			String[] words = line.split(" ");
			Player player = players.get(words[0]);
			try {
				if (words[0].equals("join")) {
					players.put(words[1], player = new Player(words[1], Arrays.asList(words).subList(2, words.length)));
					pluginManager.callEvent(new PlayerJoinEvent(player));
				} else if (player == null) {
					ServerCommandEvent command = new ServerCommandEvent(line);
					pluginManager.callEvent(command);
					if (!command.isCancelled())
						pluginManager.dispatchCommand(System.out::println, line);
				} else if (words[1].equals("click")) {
					InventoryClickEvent click = new InventoryClickEvent(player, Integer.parseInt(words[2]), ClickType.valueOf(words[3]));
					pluginManager.callEvent(click);
					System.out.println((click.isCancelled() ? "cancelled, " : "not cancelled, ") + player.getInventory());
				} else
					pluginManager.dispatchCommand(player, line.substring(words[0].length() + 1));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		System.exit(0);
	}
}
