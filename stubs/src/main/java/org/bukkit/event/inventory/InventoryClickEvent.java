// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory inventory;
	private final ItemStack item;
	private final ClickType click;

	public InventoryClickEvent(Player who, int slot, ClickType click) {
		this.who = who;
		inventory = who.getOpenInventory();
		item = inventory.getItem(slot);
		this.click = click;
	}

	public ItemStack getCurrentItem() { return item; }
	/**
	 * Always the open GUI here, never the player's own inventory.
	 */
	public Inventory getClickedInventory() { return inventory; }
	public Inventory getInventory() { return inventory; }
	public Player getWhoClicked() { return who; }
	public ClickType getClick() { return click; }
}
