// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private final Inventory inventory;
	private Inventory open;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		inventory = new Inventory(36, name);
	}

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public Inventory getInventory() { return inventory; }
	/**
	 * Null when no GUI is open; Bukkit returns a view, never null.
	 */
	public Inventory getOpenInventory() { return open; }
	public void openInventory(Inventory inventory) { System.out.println(name + " opens " + (open = inventory)); }

	public void closeInventory() {
		System.out.println(name + " closes " + open.getTitle());
		open = null;
	}
}
