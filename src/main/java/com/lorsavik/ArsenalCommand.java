/*
 * Opens a new WeaponGui for the sender, cast to Player, and returns true, so Bukkit treats the
 * command as handled.
 */
package com.lorsavik;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ArsenalCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        new WeaponGui((Player) sender).open();
        return true;
    }

}
