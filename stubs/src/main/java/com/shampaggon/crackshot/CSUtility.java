// Stand-in for CrackShot's CSUtility.
package com.shampaggon.crackshot;

import java.io.File;
import org.bukkit.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class CSUtility {
	public ItemStack generateWeapon(String title) {
		File file = new File(Bukkit.getPluginManager().getPlugin("CrackShot").getDataFolder(), "weapons.yml");
		YamlConfiguration weapons = YamlConfiguration.loadConfiguration(file);
		String info = title + ".Item_Information.Item_", type = weapons.getString(info + "Type");
		if (type == null)
			return null;
		ItemStack item = new ItemStack(Material.valueOf(type), 1);
		item.getItemMeta().setDisplayName(ChatColor.translateAlternateColorCodes('&', weapons.getString(info + "Name")));
		return item;
	}
}
