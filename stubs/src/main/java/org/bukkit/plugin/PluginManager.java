// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.event.*;

public class PluginManager {
	public final Map<String, Plugin> plugins = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	/**
	 * HashMap, so handler order is unspecified.
	 */
	private final Map<Method, Listener> handlers = new HashMap<>();

	public Plugin getPlugin(String name) { return plugins.get(name); }
	/**
	 * Only removes it from the map; its listeners stay registered, unlike Bukkit.
	 */
	public void disablePlugin(Plugin plugin) { plugins.values().remove(plugin); }

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.put(method, listener);
	}

	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet())
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
				handler.getKey().invoke(handler.getValue(), event);
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		if (commands.containsKey(words[0]))
			commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		else
			sender.sendMessage("Unknown command: " + words[0]);
	}
}
