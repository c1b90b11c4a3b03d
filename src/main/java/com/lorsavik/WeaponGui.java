/*
 * Builds a 54-slot chest inventory for one player, listing weapons whose names are read one per
 * line from a weapons.yml file in a CrackShot-Arsenal folder beside the plugin jar. Each name
 * becomes a weapon item through CSUtility. The player sees the real weapon only with both use and
 * get permissions, a configured placeholder with neither when the setting is enabled, and nothing
 * otherwise. Config strings are read when the object is constructed, and checked exceptions are
 * rethrown unchecked.
 */
package com.lorsavik;

import com.shampaggon.crackshot.CSUtility;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WeaponGui {

    /**
     * Decides which weapons are shown and receives the opened inventory.
     */
    private Player p;

    public WeaponGui(Player p) {
        this.p = p;
    }

    final String guiName = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.gui_name"));
    final String notUnlockedName = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.weapon_not_unlocked_name"));
    final String notUnlockedItem = Main.getInstance().getConfig().getString("messages.weapon_not_unlocked_item");
    final String usePermission = "crackshot.use.";
    final String getPermission = "crackshot.get.";
    final CSUtility csUtility = new CSUtility();
    String line = "";
    int index;

    /**
     * Sets name and lore through one meta copy, which is written back to the stack.
     */
    public ItemStack createItem(final Material material, final short damage, final int amount, final List<String> lore, final String displayName) {
        final ItemStack item = new ItemStack(material, amount, damage);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayName);
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;
    }

    public void open() {

        try {

            final Inventory inventory = Bukkit.createInventory(null, 54, guiName);

            // directory that contains the plugin jar
            final String jarPath = WeaponGui.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
            // Strips the jar file name to leave its directory, for example "/srv/plugins/a.jar"
            // becomes "/srv/plugins/".
            final String path = jarPath.replace(jarPath.substring(jarPath.lastIndexOf('/') + 1), "");
            final FileReader fileReader = new FileReader(path + "/CrackShot-Arsenal/weapons.yml");
            final BufferedReader reader = new BufferedReader(fileReader);
            // Reset on each call because the counter is a field.
            index = 0;

            // one weapon name per line, at most one full inventory
            while(index < 54) {

                line = reader.readLine();
                // End of file stops early, leaving remaining slots empty.
                if (line == null) break;
                final ItemStack item = csUtility.generateWeapon(line);

                //creates the item that will be shown if the weapon is not unlocked
                final ItemStack notUnlockedItem = new ItemStack(Material.valueOf(this.notUnlockedItem), 256);
                final ItemMeta meta = notUnlockedItem.getItemMeta();
                meta.setDisplayName(notUnlockedName);
                notUnlockedItem.setItemMeta(meta);
                meta.addEnchant(Enchantment.DURABILITY, 10, true);
                // Written again so the enchant added after the first write is kept.
                notUnlockedItem.setItemMeta(meta);


                //if the player has permission to use and get the weapon
                if (this.p.hasPermission(usePermission + line) && this.p.hasPermission(getPermission + line)) {
                    // Fills the first free slot, so hidden weapons leave no gaps.
                    inventory.addItem(item);
                } else if (!this.p.hasPermission(usePermission + line) && !this.p.hasPermission(getPermission + line)
                        && Boolean.parseBoolean(Main.getInstance().getConfig().getString("settings.weapon_not_unlocked_enabled"))) {
                    //if the player doesnt have permission
                    inventory.addItem(notUnlockedItem);
                }
                // Counts lines read rather than items added, so at most 54 names are examined.
                index++;
            }
            reader.close();

            p.openInventory(inventory);

        } catch (Exception e) {

            throw sneakyThrow(e);
        }

    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and T is inferred as unchecked, letting checked exceptions pass
        // undeclared.
        throw (T) thrown;
    }

}
