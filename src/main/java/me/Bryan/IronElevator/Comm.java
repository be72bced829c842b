/*
 * Reloads the plugin's configuration when a sender with the reload permission runs irreload, then
 * confirms in chat.
 */
package me.Bryan.IronElevator;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Comm implements CommandExecutor {
	IronElevators inst;

	public Comm(IronElevators pl) {
		inst = pl;
	}


	public boolean onCommand(CommandSender sender, Command command, String label, String[] arg) {
		
		if (command.getName().equalsIgnoreCase("irreload")) {
			if (sender.hasPermission("ironelevators.reload")) {
				// Runs first so a missing file is recreated with defaults before it is read.
				inst.loadConfig();
				inst.getConfigValues();
				sender.sendMessage(ChatColor.AQUA + "Config Reloaded!!");
			}else return false;
			
		}
		return false;
	}





	

}
