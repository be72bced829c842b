package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in: a plugin; the Server loading it sets its fields. */
public class JavaPlugin {
	public Server server;
	public File dataFolder;
	public PluginDescriptionFile description;

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Returns any server command, not only this plugin's as Bukkit does.
	 */
	public Command getCommand(String name) {
		return server.getCommand(name);
	}
}
