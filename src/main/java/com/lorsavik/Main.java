/*
 * Bukkit plugin entry point that starts bStats metrics, then disables itself when CrackShot is
 * absent or otherwise registers the listener and the arsenal command and loads config.yml and
 * weapons.yml. Other classes reach this state through the static instance and getWeaponsConfig.
 */
package com.lorsavik;

import java.io.File;
import java.io.IOException;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    
    /**
     * Set at the start of onEnable and null before the plugin is enabled.
     */
    public static Main instance;

    private File weaponsFile;
    private FileConfiguration weaponsConfig;
    
    final String prefix = "[CrackShot-Arsenal] ";

    /**
     * ANSI escape codes that colour console output: RED is printed on its own line and RESET ends
     * the severe log message.
     */
    public static final String RED = "\033[31m";
    
    public static final String RESET = "\033[0m";
    
    @Override
    public void onEnable() {
        instance = this;
        
        int pluginId = 10219;
        new Metrics(this, pluginId);
        
        // Without CrackShot nothing else is registered and weaponsConfig stays null.
        if (Bukkit.getPluginManager().getPlugin("CrackShot") == null) {
            System.out.println(RED);
            super.getLogger().severe("Could not find CrackShot! Plugin disabled!"+RESET);
            Bukkit.getPluginManager().disablePlugin(this);
        } else {
            System.out.println(prefix+"Plugin enabled!");
        Bukkit.getPluginManager().registerEvents(new ArsenalListener(), this);
        
        getCommand("arsenal").setExecutor(new ArsenalCommand());
        
        saveDefaultConfig();

        this.loadWeaponsConfig();  
       }
    }
    
    public FileConfiguration getWeaponsConfig() {
        return this.weaponsConfig;
    }
    
	private void loadWeaponsConfig() {
        this.weaponsFile = new File(this.getDataFolder(), "weapons.yml");
        
        // The bundled weapons.yml is copied only when the file is missing, and replace is false,
        // so an existing edited file is never overwritten.
        if(!weaponsFile.exists()) {
            this.weaponsFile.getParentFile().mkdirs();
                this.saveResource("weapons.yml", false);
        }
        
        // If loading fails, the configuration stays empty rather than null.
        this.weaponsConfig = new YamlConfiguration();
        try {
            this.weaponsConfig.load(this.weaponsFile);
        } catch (IOException | InvalidConfigurationException e) {
        }
    }
    
    public static Main getInstance() {
        return instance;
    }

}
