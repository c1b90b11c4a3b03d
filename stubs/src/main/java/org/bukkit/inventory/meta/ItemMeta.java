// Stand-in for Bukkit's ItemMeta, keeping no lore.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String displayName;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public void setDisplayName(String name) { displayName = name; }
	public void setLore(List<String> lore) { }
	/**
	 * ignoreLevelRestriction is ignored; every level is stored.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }

	@Override
	public String toString() { return "\"" + displayName + "\" " + enchants; }
}
