/*
 * Bukkit listener that keeps players from moving items in the arsenal GUI, cancels console
 * commands starting with "arsenal", and sends a chat message to players on join. The GUI is
 * recognized by comparing the clicked inventory's title with the colour-translated name from
 * config. In the GUI, a left click on any item except the configured not-unlocked material closes
 * the GUI and adds that item to the player's inventory. The fields read `Main.getInstance()`'s
 * config when the listener is constructed, so that config must be loaded first.
 */
package com.lorsavik;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.inventory.ItemStack;

public class ArsenalListener implements Listener{

	// Get the GUI name
	final String guiName = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.gui_name"));
	// Material name of the item shown for weapons that are not unlocked
	final String weaponNotUnlockedItem = Main.getInstance().getConfig().getString("messages.weapon_not_unlocked_item");
	// Default prefix message
	final String prefix = "§7[§e ! §7] §f« §f§lCrackShot§7§l-§6§lArsenal §6» §7";
	
	@EventHandler
	public void onArsenalInventoryClick(final InventoryClickEvent e) {
		// Clicks on an empty slot give a null current item and are ignored.
		if (e.getCurrentItem() != null) {
			if(e.getClickedInventory().getTitle().equals(guiName)) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onServerCommand(final ServerCommandEvent e) {
		String command = e.getCommand();
		// This is a prefix match, so "arsenal" and "arsenal reload" are both blocked.
		if (command.startsWith("arsenal")) {
			e.setCancelled(true);
			System.out.println("[CrackShot-Arsenal] This command is only enabled for players!");
		}
	}
	
	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event) {
		Player player = event.getPlayer();
		player.sendMessage("§7[§e ! §7] §f« §f§lCrackShot§7§l-§6§lArsenal §6» §7§bPlugin developed by @plugindev\n§7For more information visit my website §6» §aplugindev.example");
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onWeaponClick(InventoryClickEvent event) {
		ItemStack weapon = event.getCurrentItem();
		Player player = (Player) event.getWhoClicked();
		
		try {
		
			// The name comparison ignores case, unlike the exact title match in
			// `onArsenalInventoryClick`.
			if(!event.getClickedInventory().getName().equalsIgnoreCase(this.guiName)) return;
			if (event.getCurrentItem().getItemMeta() == null) return;
			
			if (event.getCurrentItem().getItemMeta() != null) {
				event.setCancelled(true);
				
				if(event.getClick().isLeftClick()) {
					
					// `Material.valueOf` needs the configured name to match a constant exactly;
					// otherwise it throws, and the catch ends the handler without giving an item.
					if(!weapon.getType().equals(Material.valueOf(weaponNotUnlockedItem))) {
						
						event.getWhoClicked().closeInventory();
						// The click stays cancelled, so the GUI slot keeps its item while the
						// player receives the clicked stack.
						player.getInventory().addItem(weapon);
						
					} else if (weapon.getType().equals(Material.valueOf(weaponNotUnlockedItem))) {
						event.setCancelled(true);
					}
					
				}
				
			}
		} catch (Exception exception) {
			
		}
		
	}
}
