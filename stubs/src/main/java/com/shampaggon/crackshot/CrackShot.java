// Stand-in for the CrackShot plugin.
package com.shampaggon.crackshot;

import org.bukkit.plugin.java.JavaPlugin;

public class CrackShot extends JavaPlugin {
}
