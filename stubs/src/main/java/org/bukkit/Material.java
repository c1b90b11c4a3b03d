// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	BARRIER, IRON_HOE
}
