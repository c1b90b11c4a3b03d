// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() { return title; }
	public String getName() { return title; }
	public ItemStack getItem(int slot) { return items[slot]; }

	public void addItem(ItemStack item) {
		int slot = Arrays.asList(items).indexOf(null);
		if (item == null)
			throw new IllegalArgumentException("Item cannot be null");
		// A full inventory drops the item silently; Bukkit returns it as leftover.
		if (slot >= 0)
			items[slot] = item;
	}

	@Override
	public String toString() {
		String text = title;
		for (int slot = 0; slot < items.length; slot++)
			text += items[slot] == null ? "" : "\n  " + slot + ": " + items[slot];
		return text;
	}
}
